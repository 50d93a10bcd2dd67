/*
 * Builds an Event subclass, either by copying an existing Event's settings or by decoding a
 * ChatRoomPacket whose numeric tags map to event fields. When the packet carries the multi-client
 * config JSON, that JSON is also parsed into a map keyed by integer. describeEvent renders any
 * Event's fields as a single string for logging.
 */
package com.netease.nimlib.event2;

import strings.StringDecoder;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends Event {

    /**
     * Copies type, value and expiry through the super constructor, then the config and the two
     * flags; the id, publisher fields, nim config and multi-client config are not copied.
     */
    public EventRecord(Event event) {
        super(event.getEventType(), event.getEventValue(), event.getExpiry());
        super.setConfig(event.getConfig());
        super.setSyncSelfEnable(event.isSyncSelfEnable());
        super.setBroadcastOnlineOnly(event.isBroadcastOnlineOnly());
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Each field is overwritten only when its tag is present, so absent tags leave the current
     * value. Tag 14 is followed by parsing so that multiClientConfigMap matches the new string.
     */
    public void deserialize(ChatRoomPacket packet) {
        if (packet.has(1)) {
            eventType = packet.getInteger(1);
        }
        if (packet.has(2)) {
            eventValue = packet.getInteger(2);
        }
        if (packet.has(3)) {
            eventId = packet.getString(3);
        }
        if (packet.has(4)) {
            config = packet.getString(4);
        }
        if (packet.has(5)) {
            expiry = packet.getLong(5);
        }
        if (packet.has(10)) {
            publishTime = packet.getLong(10);
        }
        if (packet.has(103)) {
            publisherAccount = packet.getString(103);
        }
        if (packet.has(12)) {
            publisherClientType = packet.getInteger(12);
        }
        if (packet.has(13)) {
            nimConfig = packet.getString(13);
        }
        if (packet.has(14)) {
            multiClientConfig = packet.getString(14);
            parseMultiClientConfig();
        }
    }

    public EventRecord(ChatRoomPacket packet) {
        deserialize(packet);
    }

    /**
     * A fresh HashMap replaces any previous map before parsing, and on a JSONException the entries
     * added before the failure stay in it. Each key must parse as a decimal integer, since a
     * NumberFormatException from Integer.valueOf is not caught here.
     */
    private void parseMultiClientConfig() {
        if (multiClientConfig == null) {
            return;
        }
        multiClientConfigMap = new HashMap<>();
        try {
            JSONObject jobj = new JSONObject(multiClientConfig);
            Iterator<String> iterator = jobj.keys();
            while (iterator.hasNext()) {
                String keyStr = iterator.next();
                String value = jobj.getString(keyStr);
                if (value == null) {
                    continue;
                }
                int key = Integer.valueOf(keyStr);
                multiClientConfigMap.put(key, value);
            }
        } catch (JSONException e) {
            LogFacade.errorLog(StringDecoder.decode("IzirxMqtp"), StringDecoder.decode("tevwiQypxmGpmirxGsrjmk ivvsv> ") + e);
        }
    }

    /**
     * String-valued fields are wrapped in single quotes, while numbers and booleans are appended
     * bare; the result ends with a closing brace.
     */
    public static String describeEvent(Event event) {
        return StringDecoder.decode("Izirx!izirxMhA+") + event.getEventId() + '\'' +
                StringDecoder.decode("0 izirxX}tiA") + event.getEventType() +
                StringDecoder.decode("0 izirxZepyiA") + event.getEventValue() +
                StringDecoder.decode("0 gsrjmkA+") + event.getConfig() + '\'' +
                StringDecoder.decode("0 i|tmv}A") + event.getExpiry() +
                StringDecoder.decode("0 w}rgWipjIrefpiA") + event.isSyncSelfEnable() +
                StringDecoder.decode("0 fvsehgewxSrpmriSrp}A") + event.isBroadcastOnlineOnly() +
                StringDecoder.decode("0 tyfpmwlivEggsyrxA+") + event.getPublisherAccount() + '\'' +
                StringDecoder.decode("0 tyfpmwlXmqiA") + event.getPublishTime() +
                StringDecoder.decode("0 tyfpmwlivGpmirxX}tiA") + event.getPublisherClientType() +
                StringDecoder.decode("0 qypxmGpmirxGsrjmkA+") + event.getMultiClientConfig() + '\'' +
                StringDecoder.decode("0 rmqGsrjmkA+") + event.getNimConfig() + '\'' +
                '}';
    }
}
