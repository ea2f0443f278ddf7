package com.bralanor.ultimatebets.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.ChatMessage;

import java.util.ArrayList;

/**
 * Chat lines of one room. The messages given at the start are copied, keeping only those of the
 * room; later ones come one at a time through addMessage, so the caller's list is never changed.
 */
public class ChatMessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	/**
	 * Only messages with this room id are kept.
	 */
	private long roomId;

	public ChatMessageAdapter(Context context, ArrayList<ChatMessage> chatMessages, long roomId) {
		inflater = LayoutInflater.from(context);
		this.roomId = roomId;
		// Goes through addMessage so the room filter applies to the starting list too.
		for (ChatMessage message : chatMessages) {
			addMessage(message);
		}
	}

	/**
	 * Messages of other rooms are ignored.
	 */
	public void addMessage(ChatMessage message) {
		if (message.getRoomId() == roomId) {
			messages.add(message);
			// Notifies only when a message was kept.
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Messages are only appended, so a row's position never changes and can serve as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Reused rows already carry their holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chat_message_row, parent, false);
			holder = new ViewHolder();
			holder.sender = (TextView) convertView.findViewById(R.id.chatSender);
			holder.text = (TextView) convertView.findViewById(R.id.chatText);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ChatMessage message = messages.get(position);
		// The sender's name is shown with a trailing colon.
		holder.sender.setText(message.getSender() + ":");
		holder.text.setText(message.getText());
		return convertView;
	}

	static class ViewHolder {
		TextView sender;
		TextView text;
	}
}
