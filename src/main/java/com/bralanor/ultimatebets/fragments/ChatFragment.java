/*
 * Shows the chat panel for the current room and sends chat over the socket. onActivityCreated
 * wires the send button, the keyboard action, the close button and a tap on the root view, then
 * fills the canned-message grid and the message list. Typed and canned messages both go through
 * sendChat. sendChat adds the message to the list adapter and to the GlobalData chat store,
 * scrolls to the newest row, clears the input and sends a ChatRequest through MessageHandler.
 * roomId comes from the RoomInfo cached in GlobalData, so that message must be cached before the
 * fragment object is created.
 */
package com.bralanor.ultimatebets.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.ChatMessage;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.adapter.ChatMessageAdapter;
import com.bralanor.ultimatebets.utils.adapter.PrebuiltChatAdapter;

/**
 * This Fragment shows Chat Screen
 *
 */
public class ChatFragment extends ParentFragment {
	private View chatParent;
	private View btnSend;
	/**
	 * Read in a field initializer, so the lookup runs when the fragment object is constructed; a
	 * missing cached RoomInfo makes construction fail. The same id tags each outgoing ChatMessage
	 * and ChatRequest and is handed to the list adapter.
	 */
	private long roomId = ((RoomInfo)GlobalData.getInstance().getSocketMessage(RoomInfo.class)).getRoomId();
	private ChatMessageAdapter chatAdapter;
	private ListView listChatContainer;
	private PrebuiltChatAdapter prebuiltChatAdapter;

	public ListView getListChatContainer() {
		return listChatContainer;
	}

	public void setListChatContainer(ListView listChatContainer) {
		this.listChatContainer = listChatContainer;
	}

	/**
	 * Only sets two fields inherited from ParentFragment: the chat layout id and nodefaultTouch.
	 */
	public ChatFragment() {
		onCreateId = R.layout.frag_chat;
		nodefaultTouch = true;
	}

	public ChatMessageAdapter getChatAdapter() {
		return chatAdapter;
	}

	public void setChatAdapter(ChatMessageAdapter chatAdapter) {
		this.chatAdapter = chatAdapter;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	/**
	 * Runs after the view exists, so every findViewById here is valid; the list and its adapter
	 * are built last, and sendClick ignores input until chatAdapter is set.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		chatParent = getView().findViewById(R.id.chatParent);

		btnSend = getView().findViewById(R.id.chatSend);
		btnSend.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				sendClick();
			}

		});

		final EditText editMessage = (EditText) getView().findViewById(R.id.editMessage);
		editMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// A hardware Enter key, IME Done and IME Next all send; returning true marks the
				// action consumed, while other actions fall through to the default handling.
				boolean handled = false;
				if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE 
						|| actionId == EditorInfo.IME_ACTION_NEXT) {
					sendClick();
					handled = true;
				}
				return handled;
			}
		});

		getView().findViewById(R.id.chatClose).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden before the pop while the view still has a window token;
				// afterwards the GameTabs notificationLayout is hidden, which assumes GameTabs is
				// registered under its simple class name.
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); 
				if(getView() != null){
					imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
				}

				getFragmentManager().popBackStack();

				GameTabs gameTabs = (GameTabs) ((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName());
				gameTabs.getView().findViewById(R.id.notificationLayout).setVisibility(View.GONE);

			}
		});

		// A tap on the root view that no child handles also closes the panel, but without the
		// sound or the notification reset done by the close button.
		getView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

				getFragmentManager().popBackStack();
			}
		});

		addPreBuiltMessages();
		addChatContainer();
	}

	private void sendClick() {

		String chatMessage = ((EditText) getView().findViewById(R.id.editMessage)).getText().toString();

		// Empty text is ignored, with no sound, send or tracking event; a message of only spaces
		// is not empty and is sent.
		if(chatAdapter != null && chatMessage != null && !chatMessage.equals("")){
			SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
			sendChat(chatMessage);


			TrackingData trackData = new TrackingData();
			trackData.setSt1("Chat");
			trackData.setName("CustomChat");
			TrackingUtility.trackAction(trackData);
		}
	}

	/**
	 * The local echo is added before the request is sent, so the sender's row shows no matter what
	 * the socket does.
	 */
	private void sendChat(String chatMessage) 
	{
		// Separate ChatMessage instances go to the adapter and to the GlobalData store.
		chatAdapter.addMessage(new ChatMessage("You", chatMessage,roomId));
		GlobalData.getInstance().addMessage(new ChatMessage("You", chatMessage,roomId));
		chatAdapter.notifyDataSetChanged();
		// Scrolls to the last row: after the first message the count is 1, so index 0 is selected.
		listChatContainer.setSelection(chatAdapter.getCount()-1);
		((EditText) getView().findViewById(R.id.editMessage)).setText("");
		// The request carries the match id, the player id, this room, the text,
		// MainActivity.FBIDlist() and a trailing 0.
		ChatRequest chatReq = new ChatRequest(MainActivity.MATCHID(),LoggedInUserData.getInstance().getPlayerID(),roomId,chatMessage,MainActivity.FBIDlist(),0);
		MessageHandler.getInstance().sendMessage(chatReq);
	}

	/**
	 * The grid shows one PrebuiltChatAdapter instance while the field holds a second one that is
	 * used to read text by position, so both must list the same messages in the same order.
	 */
	private void addPreBuiltMessages() {
		GridView messageGridView = (GridView) getView().findViewById(R.id.preBuiltChatContainer);
		prebuiltChatAdapter = new PrebuiltChatAdapter(getActivity());
		messageGridView.setAdapter(new PrebuiltChatAdapter(getActivity()));
		messageGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				sendChat(prebuiltChatAdapter.getMessages()[position]);

				TrackingData trackData = new TrackingData();
				trackData.setSt1("Chat");
				trackData.setSt2("Click");
				// The tapped template text is recorded in St3 so template usage can be told apart
				// from CustomChat events.
				trackData.setSt3(""+prebuiltChatAdapter.getMessages()[position]);
				trackData.setName("TemplateChat");
				TrackingUtility.trackAction(trackData);
			}
		});
	}

	/**
	 * The adapter is built over the shared GlobalData chat list and this roomId, then scrolled to
	 * the newest entry.
	 */
	private void addChatContainer() {
		listChatContainer = (ListView) getView().findViewById(R.id.listChatContainer);
		chatAdapter = new ChatMessageAdapter(getActivity(), GlobalData.getInstance().getChatMessages(),roomId);
		listChatContainer.setAdapter(chatAdapter);
		listChatContainer.setSelection(chatAdapter.getCount()-1);
	}

	/**
	 * Target Y = -currentY + summed child heights - v's height; e.g. y 100, children 200 and 300,
	 * v 50 gives -100 + 500 - 50 = 350, animated from 100 over 500 ms with v disabled.
	 */
	private void closeChat(final View v) {
		View chatParent = this.chatParent;

		float currY = chatParent.getY();

		float newY = -chatParent.getY();

		int childCount = ((ViewGroup) chatParent).getChildCount();

		newY += calculateHeight(childCount);

		newY -= v.getHeight();
		ObjectAnimator objectAnimator = animate(chatParent, currY, newY);
		v.setEnabled(false);
		objectAnimator.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}

	/**
	 * Jumps the view to from at once, then animates its "y" property to the target over 500 ms;
	 * the started animator is returned so the caller can attach a listener.
	 */
	private ObjectAnimator animate(View v, float from, float to) {
		v.setY(from);
		ObjectAnimator amin = ObjectAnimator.ofFloat(v, "y", to);
		amin.setDuration(500);
		amin.start();
		return amin;
	}

	/**
	 * Sums LayoutParams.height rather than measured heights, so children sized MATCH_PARENT or
	 * WRAP_CONTENT add their negative constants instead of pixels.
	 */
	private float calculateHeight(int childCount) {
		float totalHeight = 0;
		for (int i = 0; i < childCount; i++) {
			View child = ((ViewGroup) chatParent).getChildAt(i);
			float height = child.getLayoutParams().height;
			totalHeight += height;
		}
		return totalHeight;
	}
}
