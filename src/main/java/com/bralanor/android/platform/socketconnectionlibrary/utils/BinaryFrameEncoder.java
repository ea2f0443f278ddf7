package com.bralanor.android.platform.socketconnectionlibrary.utils;

import java.util.Arrays;
import java.util.zip.Deflater;

/**
 * This class will help to convert the Message object that was received from Application as a byte[]
 *
 */
public class BinaryFrameEncoder {

    // Self
    private static BinaryFrameEncoder instance = null;

    /**
     * Protected constructor. Singleton pattern
     */
    protected BinaryFrameEncoder() {
    }

    /**
     * All the clients can make use of this method for getting a single instance
     * of this class
     *
     * @return instance
     */
    public static BinaryFrameEncoder getInstance() {
        if (instance == null) {
            instance = new BinaryFrameEncoder();
        }
        return instance;
    }

    /**
     * Encode the Message Object sent from Application
     *
     * @param frame received from the Application as a Frame Object.
     * @return byte[] to be sent to server
     */
    public byte[] encode(Frame frame) {
        // encoding byte + message class + receiver id + payload length
        short headerLength = (short) (1 + SocketData.INTEGER_SIZE + SocketData.LONG_SIZE
                + ((!frame.isJumbo()) ? SocketData.SHORT_SIZE : SocketData.INTEGER_SIZE));
        int i = 0;

        // 1 + 4 + 8 + 2 = 15 bytes for a normal frame, or 17 when jumbo.
        byte[] header = new byte[headerLength];

        // These are the same flag bits the decoder tests: 0x80 for jumbo, 0x40 for compressed.
        byte typeOfEncoding = (byte) (((frame.isJumbo()) ? 0x80 : 0x00) | ((frame
                .isCompressed()) ? 0x40 : 0x00));

        header[i++] = typeOfEncoding;
        System.arraycopy(SocketConversionUtils.intToHex(frame.getMessageClassID()), 0, header, i, SocketData.INTEGER_SIZE);


        i += SocketData.INTEGER_SIZE;

        System.arraycopy(SocketConversionUtils.longToHex(frame.getReceiverID()), 0, header, i, SocketData.LONG_SIZE);

        i += SocketData.LONG_SIZE;

        // The uncompressed payload length is written here. The decoder sizes its inflate buffer
        // from it.
        if (frame.isJumbo()) {
            System.arraycopy(SocketConversionUtils.intToHex( frame.getPayload().length), 0, header, i,
                    SocketData.INTEGER_SIZE);
            i += SocketData.INTEGER_SIZE;
        } else {
            // Non-jumbo payloads are at most Short.MAX_VALUE bytes, so this cast keeps the full
            // length.
            System.arraycopy(SocketConversionUtils.shortToHex((short) frame.getPayload().length), 0, header, i,
                    SocketData.SHORT_SIZE);
            i += SocketData.SHORT_SIZE;
        }

        byte[] messagePayload;
        int payloadlength;

        if (frame.isCompressed()) {
            /* it will belong to either of the two conditions depending upon if the isJumbo is 1 or 0  */
            int lenLengthWithCompressed;
            lenLengthWithCompressed = (frame.isJumbo()) ? SocketData.INTEGER_SIZE : SocketData.SHORT_SIZE;

            // Starts at twice the input size. An empty payload gives a zero-length buffer, which
            // the loop below grows.
            byte[] compressedPayload = new byte[ (frame.getPayload().length * 2)];

            Deflater compresser = new Deflater();
            compresser.setInput(frame.getPayload());
            compresser.finish();

            int compressedDataLength = 0;
            // When the buffer is full it grows to length * 2 + 1, so deflate always has room: 0 →
            // 1 → 3 → 7.
            while (!compresser.finished()) {
                if (compressedDataLength == compressedPayload.length) {
                    compressedPayload = Arrays.copyOf(compressedPayload, compressedPayload.length * 2 + 1);
                }
                compressedDataLength += compresser.deflate(compressedPayload, compressedDataLength,
                        compressedPayload.length - compressedDataLength);
            }

            // The body is the length field followed by the zlib stream, e.g. 2 + 40 = 42 bytes for
            // a non-jumbo frame.
            payloadlength = lenLengthWithCompressed + compressedDataLength;
            messagePayload = new byte[payloadlength];

            if (frame.isJumbo()) {
                System.arraycopy(SocketConversionUtils.intToHex(compressedDataLength), 0, messagePayload, 0,
                        SocketData.INTEGER_SIZE);

            } else {
                System.arraycopy(SocketConversionUtils.shortToHex( (short) compressedDataLength), 0, messagePayload, 0,
                        SocketData.SHORT_SIZE);
            }

            System.arraycopy(compressedPayload, 0, messagePayload, lenLengthWithCompressed, compressedDataLength);

        } else {
            messagePayload = frame.getPayload();
        }

        byte[] result = new byte[header.length + messagePayload.length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(messagePayload, 0, result, header.length, messagePayload.length);

        return result;
    }

}
