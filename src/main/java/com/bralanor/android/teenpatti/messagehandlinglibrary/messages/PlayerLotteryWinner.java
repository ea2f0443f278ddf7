package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Player level message which gives the
 * player details of the lottery prize winner.
 */
public class PlayerLotteryWinner extends AbstractMessage {
    /**
     * Message for lottery winner.
     */
    private String message;
    /**
     * Prize Name.
     */
    private String prize;
    /**
     * Prize image.
     */
    private String image;
    /**
     * Lottery number of the winner.
     */
    private String lotteryNumber;
    /**
     * Ticket number of the ticket that won the lottery.
     */
    private long ticketNumber;

    /**
     * The no-argument form exists for decoding and fixes class id 2097276 for this message.
     */
    public PlayerLotteryWinner() {
        super(2097276, 0, 0);
    }

    /**
     * @param receiverID   receiverID
     * @param playerID     playerID
     * @param message      message
     * @param prize        prize
     * @param image        image
     * @param lotteryNumber lotteryNumber
     * @param ticketNumber ticketNumber
     */
    public PlayerLotteryWinner(long receiverID, long playerID, String message, String prize, String image,
                               String lotteryNumber, long ticketNumber) {
        // All text fields are stored as given; none of them is checked for null or empty values.
        super(2097276, receiverID, playerID);
        this.message = message;
        this.prize = prize;
        this.image = image;
        this.lotteryNumber = lotteryNumber;
        this.ticketNumber = ticketNumber;
    }

    /**
     * @return Message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets message.
     *
     * @param message message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return Prize
     */
    public String getPrize() {
        return prize;
    }

    /**
     * Sets Prize.
     *
     * @param prize prize
     */
    public void setPrize(String prize) {
        this.prize = prize;
    }

    /**
     * @return Image
     */
    public String getImage() {
        return image;
    }

    /**
     * Sets Image.
     *
     * @param image image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return Lottery Number
     */
    public String getLotteryNumber() {
        return lotteryNumber;
    }

    /**
     * Sets lotteryNumber.
     *
     * @param lotteryNumber lotteryNumber
     */
    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    /**
     * @return Ticket number
     */
    public long getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Sets ticketNumber.
     *
     * @param ticketNumber ticketNumber
     */
    public void setTicketNumber(long ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public String toString() {
        return "PlayerLotteryWinner{message=" + this.message + ",prize=" + this.prize + ",image=" + this.image +
                ",lotteryNumber=" + this.lotteryNumber + ",ticketNumber=" + this.ticketNumber + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jobj = super.toJSON();
        // message, prize, image and lotteryNumber are written as strings, while ticketNumber stays
        // numeric; fromJSON reads them back with matching types.
        jobj.put("message", this.message);
        jobj.put("prize", this.prize);
        jobj.put("image", this.image);
        jobj.put("lotteryNumber", this.lotteryNumber);
        jobj.put("ticketNumber", this.ticketNumber);
        return jobj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jobj = new JSONObject(str);
        // Every key is required here because each value comes from a typed getter with no
        // fallback.
        message = jobj.getString("message");
        prize = jobj.getString("prize");
        image = jobj.getString("image");
        // lotteryNumber is kept as a string while ticketNumber is a long, so the two number-like
        // fields use different getters and must not be swapped.
        lotteryNumber = jobj.getString("lotteryNumber");
        ticketNumber = jobj.getLong("ticketNumber");
    }
}
