/*
 * Tests the message library end to end, with a local ServerSocket on the loopback address playing
 * the server. The connect helper makes the MessageHandler singleton dial that socket and routes
 * each delivered message into a BlockingQueue that the test polls. The frame layout is checked
 * byte by byte with plain data streams and zlib, separately from the app's own codec. The other
 * tests parse JSON through MessageFactory by class id and round-trip messages, lists and nested
 * objects through toJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bralanor.android.platform.socketconnectionlibrary.MessageReceiver;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler.SocketConnectionCallback;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BroadcastMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FbFriendsList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.HeartBeatResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.JackpotBroadcastCriteria;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MessageFactory;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.Ping;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PingNested;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PingResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONException;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.SignalStrengthLogic.SignalStrengthStates;

import org.junit.Test;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class MessagingTest {

	/**
	 * Holds a tab, double quotes and a backslash, which JSON must escape, plus two non-ASCII
	 * characters that take several bytes in UTF-8. Any string field built from it therefore checks
	 * escaping and also the frame's byte-length fields.
	 */
	private static final String TEXT = "tab\t \"quoted\" \\ ü ₹";

	@Test
	public void pingGoesOutAndResponseComesBackOverSocket() throws Exception {
		// Port 0 lets the system pick a free port, which connect reads back through getLocalPort;
		// a backlog of 1 is enough because only the app connects.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		BlockingQueue<AbstractMessage> received = new LinkedBlockingQueue<AbstractMessage>();
		MessageHandler handler = MessageHandler.getInstance();
		Socket peer = connect(server, received);

		// The values go past the easy cases: -7 is negative, 1L << 40 (1099511627776) does not fit
		// an int, and 1e-7 may be printed with an exponent. The first argument, 5, is the receiver
		// id checked in the header below.
		handler.sendMessage(new Ping(5L, 42L, -7, 1L << 40, 0.1f, 1e-7, true, TEXT, nested(11), Arrays.asList(nested(12), nested(13))));

		// The server's side, read with plain streams: flags, class id, receiver id, lengths, zlib body.
		DataInputStream in = new DataInputStream(peer.getInputStream());
		assertEquals(0x40, in.readUnsignedByte());
		int classID = in.readInt();
		assertEquals(5L, in.readLong());
		// The first short is the JSON's length before compression and sizes the output array; the
		// second is the compressed length and sizes the input. Swapping them would fail the
		// inflate check.
		byte[] text = new byte[in.readShort()];
		byte[] zipped = new byte[in.readShort()];
		in.readFully(zipped);
		Inflater inflater = new Inflater();
		inflater.setInput(zipped);
		// Inflate must yield exactly the announced length; fewer bytes would mean a truncated body
		// or a wrong length field.
		assertEquals(text.length, inflater.inflate(text));
		// Only the header's class id picks the type, so the cast to Ping checks that the app sent
		// Ping's id.
		Ping ping = (Ping) MessageFactory.createMessage(classID, new String(text, "UTF-8"));
		assertPing(ping.getPlayerID(), ping.getMyInt(), ping.getMyLong(), ping.getMyFloat(), ping.getMyDouble(),
				ping.isMyBoolean(), ping.getMyString(), ping.getMyNested(), ping.getMyList());

		// The reply reuses the parsed nested objects, so the checks on the reply pass only if
		// those objects also survived the first trip.
		byte[] json = new PingResponse(0L, 42L, -7, 1L << 40, 0.1f, 1e-7, true, TEXT, ping.getMyNested(), ping.getMyList())
				.toJSON().toString().getBytes("UTF-8");
		Deflater deflater = new Deflater();
		deflater.setInput(json);
		deflater.finish();
		// json.length + 64 leaves room for zlib's header and checksum when the text does not
		// shrink, so the single deflate call after finish can hold the whole stream.
		byte[] body = new byte[json.length + 64];
		int bodyLength = deflater.deflate(body);
		DataOutputStream out = new DataOutputStream(peer.getOutputStream());
		out.writeByte(0x40);
		// This class id must be the one the app maps to PingResponse, or the cast after poll
		// fails.
		out.writeInt(1048578);
		// Receiver id 9 differs from the 0 given to the constructor, so the assertion below shows
		// that the reply's receiver id comes from the frame header.
		out.writeLong(9L);
		out.writeShort(json.length);
		out.writeShort(bodyLength);
		out.write(body, 0, bodyLength);
		out.flush();

		// The app's reading thread adds the reply to the queue through the sink set in connect;
		// poll waits up to 5 seconds for it.
		PingResponse reply = (PingResponse) received.poll(5, TimeUnit.SECONDS);
		assertEquals(9L, reply.getReceiverID());
		assertPing(reply.getPlayerID(), reply.getMyInt(), reply.getMyLong(), reply.getMyFloat(), reply.getMyDouble(),
				reply.isMyBoolean(), reply.getMyString(), reply.getMyNested(), reply.getMyList());
		// The handler is one process-wide instance, so its connection is closed here before the
		// test's own sockets.
		handler.closeConnection();
		peer.close();
		server.close();
	}

	@Test
	public void thePeerClosingTheSocketBetweenOrWithinFramesEndsTheReadingThread() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		// The empty array closes the socket between frames; { 0x40, 0, 0 } is a flag byte plus two
		// of the class id's four bytes, so that close comes within a frame.
		for (byte[] sent : new byte[][] { {}, { 0x40, 0, 0 } }) {
			Socket peer = connect(server, new LinkedBlockingQueue<AbstractMessage>());
			List<Thread> readers = new ArrayList<Thread>();
			// Every live MessageReceiver thread is collected before the close, including any left
			// from the previous pass, and each must end within 5 seconds.
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread instanceof MessageReceiver) {
					readers.add(thread);
				}
			}
			peer.getOutputStream().write(sent);
			peer.close();
			for (Thread reader : readers) {
				reader.join(5000);
				assertFalse(sent.length + " bytes sent", reader.isAlive());
			}
		}
		server.close();
	}

	/** The app connects to the server socket; returns the server's side of the connection. */
	private static Socket connect(ServerSocket server, BlockingQueue<AbstractMessage> received) throws Exception {
		final CountDownLatch connected = new CountDownLatch(1);
		MessageHandler handler = MessageHandler.getInstance();
		// Each call replaces the singleton's message sink, so this connection's messages go only
		// to the given queue.
		handler.setMessageHandler(received::add);
		handler.initiateConnection("127.0.0.1", (short) server.getLocalPort(), new SocketConnectionCallback() {
			public void socketConnected() {
				connected.countDown();
			}

			public void connectionLost() {
			}

			public void setSignalStrength(SignalStrengthStates currentState) {
			}
		});
		// accept blocks until the app dials in; the latch then shows that the app's callback also
		// saw the connection, within 5 seconds.
		Socket peer = server.accept();
		assertTrue(connected.await(5, TimeUnit.SECONDS));
		return peer;
	}

	@Test
	public void missingOrMistypedKeyFailsTheMessage() throws Exception {
		// A complete body gives a HeartBeatResponse with msgIdResponse 4. The next three lines
		// drop the key, give it as a quoted string, and drop the closing brace; each must raise
		// JSONException rather than default or convert the value.
		assertEquals(4, ((HeartBeatResponse) MessageFactory.createMessage(1048584, "{\"playerID\":3,\"msgIdResponse\":4}")).getMsgIdResponse());
		assertThrows(JSONException.class, () -> MessageFactory.createMessage(1048584, "{\"playerID\":3}"));
		assertThrows(JSONException.class, () -> MessageFactory.createMessage(1048584, "{\"playerID\":3,\"msgIdResponse\":\"4\"}"));
		assertThrows(JSONException.class, () -> MessageFactory.createMessage(1048584, "{\"playerID\":3,\"msgIdResponse\":4"));
	}

	@Test
	public void listsAndNestedCriteriaComeBackWhole() throws Exception {
		// List equality compares element types too, so the ids come back equal only as Long
		// values, and 1L << 40 would not fit an int.
		FbFriendsList friends = (FbFriendsList) roundTrip(new FbFriendsList(0L, 1L, Arrays.asList(7L, 1L << 40)));
		assertEquals(Arrays.asList(7L, 1L << 40), friends.getFbidList());

		// The null message field must come back null, and the criteria must come back as a
		// JackpotBroadcastCriteria with its fields intact.
		BroadcastMessage broadcast = (BroadcastMessage) roundTrip(new BroadcastMessage(0L, 1L, null, Arrays.asList("a", TEXT),
				new JackpotBroadcastCriteria(0L, 2L, 3, 1L << 40, true, false, "img")));
		assertEquals(null, broadcast.getMessage());
		assertEquals(Arrays.asList("a", TEXT), broadcast.getParams());
		JackpotBroadcastCriteria criteria = (JackpotBroadcastCriteria) broadcast.getBroadcastCriteria();
		assertEquals(1L << 40, criteria.getFbUid());
		assertEquals(3, criteria.getMessageType());

		WrapperJSONType wrapper = new WrapperJSONType();
		// Each list goes to a JSONObject, to text and back. Float and Double are never equal in
		// List.equals, so 0.25f must return as a Float and 0.5 and 2.0 as Doubles.
		for (List<?> list : Arrays.<List<?>>asList(Arrays.asList(0.5, 2.0), Arrays.asList(0.25f), Arrays.asList(true, false))) {
			assertEquals(list, wrapper.readList(new JSONObject(wrapper.getJSONObject(list).toString())));
		}
	}

	private static AbstractMessage roundTrip(AbstractMessage message) throws Exception {
		// Serializes to JSON text and parses it again by the message's own class id, as the
		// receiving side of a frame does.
		return MessageFactory.createMessage(message.getClassID(), message.toJSON().toString());
	}

	/**
	 * Only playerID is set, because that is all assertPing compares on nested objects.
	 */
	private static PingNested nested(long playerID) {
		PingNested nested = new PingNested();
		nested.setPlayerID(playerID);
		return nested;
	}

	/**
	 * Takes fields rather than a message, so one check serves both Ping and PingResponse. Floats
	 * and doubles are compared with a delta of 0, so they must round-trip exactly.
	 */
	private static void assertPing(long playerID, int myInt, long myLong, float myFloat, double myDouble, boolean myBoolean,
			String myString, PingNested myNested, List<PingNested> myList) {
		assertEquals(42L, playerID);
		assertEquals(-7, myInt);
		assertEquals(1L << 40, myLong);
		assertEquals(0.1f, myFloat, 0f);
		assertEquals(1e-7, myDouble, 0d);
		assertTrue(myBoolean);
		assertEquals(TEXT, myString);
		assertEquals(11L, myNested.getPlayerID());
		List<Long> ids = new ArrayList<Long>();
		for (PingNested element : myList) {
			ids.add(element.getPlayerID());
		}
		assertEquals(Arrays.asList(12L, 13L), ids);
	}
}
