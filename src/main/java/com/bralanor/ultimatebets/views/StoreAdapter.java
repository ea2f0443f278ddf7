/*
 * Binds a list of PaymentShopDetails to store rows. getView inflates a row or reuses one, and
 * caches the row's child views in a ViewHolder tag. It then fills in the chip count, the price, a
 * promo label and top line chosen by offer type, and a treasure image chosen by row position. The
 * adapter keeps the list reference given to the constructor, and getCount reads its size on every
 * call. playStoreHighlightAnim works apart from row binding: it runs a looping frame animation on
 * a given ImageView for a set time.
 */
package com.bralanor.ultimatebets.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopDetails;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.List;

public class StoreAdapter extends BaseAdapter 
{
	LayoutInflater inflater;
	Context context;

	/**
	 * Images are picked by row position, so the rows at index 7 and beyond all show the last
	 * entry.
	 */
	public int[] treasureID = { R.drawable.treasure_image1, R.drawable.treasure_image2, R.drawable.treasure_image3, R.drawable.treasure_image4, R.drawable.treasure_image5, R.drawable.treasure_image6, R.drawable.treasure_image7};
	
	/**
	 * These are compared against getOfferType(). Any other value changes neither the promo label
	 * nor the line, so a recycled row keeps whatever they last showed.
	 */
	public static int offer_noOffer=0;
	public static int offer_best=1;
	public static int offer_pop=2;
	public static int offer_special=3;
	List<PaymentShopDetails> shopDetails;

	public StoreAdapter(List<PaymentShopDetails> shopDetails, Context context) 
	{
		inflater = LayoutInflater.from(context);

		this.shopDetails=shopDetails;
		this.context=context;

	}

	public int getCount() 
	{
		return shopDetails.size();
	}

	/**
	 * Returns null rather than the row's details, so any caller must read the list by position
	 * itself.
	 */
	public Object getItem(int position) 
	{
		return null;
	}

	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;

		// A row is inflated only when there is none to recycle. A recycled row carries its
		// ViewHolder as a tag, which avoids repeated findViewById calls.
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.storerow, parent, false);
			holder = new ViewHolder();

			holder.totalChips = (TextView) convertView.findViewById(R.id.totalChips);
			holder.promoType = (TextView) convertView.findViewById(R.id.promoType);
			holder.storeHighlight = (ImageView) convertView.findViewById(R.id.storeHighlight);
			holder.itemPrice = (TextView) convertView.findViewById(R.id.itemPrice);
			holder.topline = (ImageView) convertView.findViewById(R.id.topline);
			holder.tresure=(ImageView)convertView.findViewById(R.id.productImage);

			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		GamePlayUtils.showLog("StoreAdapter : getView : position = "+position);
		PaymentShopDetails shopDetail = shopDetails.get(position);
		long cash = shopDetail.getChips();
		String str="";
		// Chip counts of 9999999 or more go through Utilities.formatNumberStr with the true flag.
		// Smaller counts become a localized number using the locale from
		// GamePlayUtils.getIndianLocale().
		if(cash>=9999999)
			str = Utilities.formatNumberStr(cash, true);
		else
			str= ConvertionUtility.getLocalizedNumber(cash, GamePlayUtils.getIndianLocale());

		holder.totalChips.setText(str);

		// The cast to int drops any fraction before the currency is formatted without decimals.
		int price = (int) shopDetail.getPrice();
		holder.itemPrice.setText(ConvertionUtility.getLocalizedCurrencyWithOutDecimal(price, GamePlayUtils.getIndianLocale()));

		int offer = shopDetail.getOfferType();		
		// Each known offer type sets visibility explicitly, because the row may be recycled from
		// one that had a different offer.
		if(offer==offer_noOffer)
		{	
			holder.promoType.setVisibility(View.GONE);
			holder.topline.setVisibility(View.GONE);
		}
		else if(offer==offer_best)
		{
			holder.promoType.setVisibility(View.VISIBLE);
			holder.promoType.setText("BEST\nVALUE");
			holder.promoType.setBackgroundResource(R.drawable.purplestore);
			holder.topline.setVisibility(View.VISIBLE);
			holder.topline.setBackgroundResource(R.drawable.purpleline);
		}
		else if(offer==offer_pop)
		{
			holder.promoType.setVisibility(View.VISIBLE);
			holder.promoType.setText("MOST\nPOPULAR");
			holder.promoType.setBackgroundResource(R.drawable.redstore);
			holder.topline.setVisibility(View.VISIBLE);

			holder.topline.setBackgroundResource(R.drawable.redline);
		}
		else if(offer==offer_special)
		{
			holder.promoType.setVisibility(View.VISIBLE);
			holder.promoType.setText("SPECIAL\nOFFER");
			holder.promoType.setBackgroundResource(R.drawable.bluestore);
			holder.topline.setVisibility(View.VISIBLE);
			holder.topline.setBackgroundResource(R.drawable.blueline);
		}

		// Rows beyond the available images reuse the last one
		if(position>treasureID.length-1)
			position = treasureID.length-1;
		// For example, with seven images, position 9 is clamped to index 6.
		holder.tresure.setBackgroundResource(treasureID[position]);

		return convertView;
	}

	static class ViewHolder 
	{
		TextView totalChips;
		TextView promoType;
		TextView itemPrice;
		TextView offerStr;
		ImageView tresure;
		ImageView topline;
		ImageView storeHighlight;
	}

	/**
	 * The background is replaced by the highlight drawable, which must be an AnimationDrawable or
	 * the cast throws ClassCastException. The animation starts after 1000 ms. At 50000 ms it stops
	 * and the view is set INVISIBLE, and it stays hidden until other code shows it again.
	 */
	public void playStoreHighlightAnim(final ImageView imgHighlight)
	{

		imgHighlight.setBackgroundResource(R.drawable.store_highlighting_drawable);

		// Get the background, which has been compiled to an AnimationDrawable object.
		final AnimationDrawable frameAnimation = (AnimationDrawable) imgHighlight.getBackground();

		// Loop the animation.
		frameAnimation.setOneShot(false);

		// new Handler() binds to the calling thread's Looper, so this method must run on a thread
		// that has one, such as the UI thread.
		Handler handler1 = new Handler();
		handler1.postDelayed(new Runnable()
		{
			public void run() 
			{                 
				frameAnimation.start();
			}
		}, 1000);

		Handler handler2 = new Handler();
		handler2.postDelayed(new Runnable()
		{
			public void run() 
			{ 
				frameAnimation.stop();
				imgHighlight.setVisibility(View.INVISIBLE);
			}
		}, 50000);

	}
}
