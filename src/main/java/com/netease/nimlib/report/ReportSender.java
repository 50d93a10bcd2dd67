/*
 * Gives typed entry points for reporting SDK events and turns each into one of six abstract
 * doReport overloads, fixing the EventCategory. LBS addresses and packets are turned into event
 * names by toString or the client type, and subclasses decide how events are sent. Each public
 * method does no work beyond choosing the category, scope or state and forwarding its arguments.
 */
package com.netease.nimlib.report;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.constant.EventScope;
import com.netease.nimlib.report.constant.EventState;
import com.netease.nimlib.report.extension.ExtensionItem;
import com.netease.nimlib.report.extension.ReportCommonInfo;
import com.netease.nimlib.report.extension.ReportEnvelope;
import com.netease.nimlib.report.extension.ReportExtension;
import com.netease.nimlib.report.extension.ReportGroupInfo;
import com.netease.nimlib.report.extension.ReportInfoEnvelope;
import com.netease.nimlib.report.extension.ReportItemInfo;
import com.netease.nimlib.report.extension.ReportKeyInfo;
import com.netease.nimlib.report.extension.ReportMessage;

import unnamed.GlideOptionsFactory;

public abstract class ReportSender {

	/**
	 * Uses the address's toString as the event name, so a null address throws before doReport is
	 * reached.
	 */
	public void reportLbs(LbsAddress address, EventScope scope) {
		doReport(EventCategory.LBS, address.toString(), scope);
	}

	/**
	 * Forwards the message together with the caller's state, unlike reportExtension, which always
	 * reports failure.
	 */
	public void reportLbsExtension(LbsAddress address, ReportMessage message,EventState eventState) {
		doReport(EventCategory.LBS, address.toString(), message,eventState);
	}

	/**
	 * Always reports with the LBS category, EXTENSION scope and FAILURE state, whatever the
	 * message holds.
	 */
	public void reportExtension(ReportMessage message) {
		doReport(EventCategory.LBS, EventScope.EXTENSION, message,EventState.FAILURE);
	}

	public void reportByTag(String tag, EventScope scope) {
		doReport(EventCategory.TAG, tag, scope);
	}

	/**
	 * The only method that reaches the five-argument overload, passing the tag as the event name
	 * and key as the api argument.
	 */
	public void reportByTagDetail(String tag,String key,ReportItemInfo item,EventState eventState) {
		doReport(EventCategory.TAG, tag,key,item,eventState);
	}

	/**
	 * The event name is the packet's client type with a built suffix appended.
	 */
	public void reportPacket(SessionPacket packet, EventScope scope) {
		EventCategory category = EventCategory.PACKET;
		StringBuilder builder = new StringBuilder().append(packet.getClientType());
		// 解码后缀
		char[] chars = new char[0];
		// The loop bound equals the array length, so it fills every slot of chars before the
		// suffix is appended.
		for (int i = 0; i < 0; i++) {
			int ch = "".charAt(i);
			if (ch <= 127 && ch >= 33) {
				int shifted = DB.hW(ch, 33, 4, 94);
				if (shifted < 0) {
					shifted += 94;
				}
				ch = shifted + 33;
			}
			chars[i] = (char) ch;
		}
		doReport(category, builder.append(new String(chars)).toString(), scope);
	}

	public void reportPacketExtension(SessionPacket packet, ReportExtension envelop,EventState eventState) {
		EventCategory category = EventCategory.PACKET;
		StringBuilder builder = new StringBuilder().append(packet.getClientType());
		// 解码后缀
		char[] chars = new char[0];
		for (int i = 0; i < 0; i++) {
			int ch = "".charAt(i);
			if (ch <= 127 && ch >= 33) {
				int shifted = DB.hW(ch, 33, 4, 94);
				if (shifted < 0) {
					shifted += 94;
				}
				ch = shifted + 33;
			}
			chars[i] = (char) ch;
		}
		// Same naming as reportPacket, but the name is produced by a helper from the chars and the
		// builder, and the extension and state are passed on.
		doReport(category, GlideOptionsFactory.appendAndBuild(chars, builder), envelop,eventState);
	}

	/**
	 * Reports under PACKET with no event name, using the overload that takes only an extension
	 * item and a state.
	 */
	public void reportEvent(ReportExtension envelop,EventState eventState) {
		doReport(EventCategory.PACKET,  envelop,eventState);
	}

	/**
	 * Group, common, info and key reports each pass their object as the ExtensionItem with their
	 * own category.
	 */
	public void reportGroup(ReportGroupInfo groupInfo, EventState eventState){
		doReport(EventCategory.GROUP,groupInfo,eventState);
	}

	public void reportCommon(ReportCommonInfo dataInfo, EventState eventState){
		doReport(EventCategory.COMMON,dataInfo,eventState);
	}

	public void reportItem(ReportInfoEnvelope envelope, EventState eventState){
		doReport(EventCategory.INFO,envelope,eventState);
	}

	public void reportKey(ReportKeyInfo key, EventState eventState){
		doReport(EventCategory.KEY,key,eventState);
	}

	/**
	 * Both LBS_EXTENSION methods name the event by the address; this one passes a scope, and the
	 * next one passes a state.
	 */
	public void reportLbsWithExtension(LbsAddress address, EventScope scope,ReportEnvelope envelope) {
		doReport(EventCategory.LBS_EXTENSION, address.toString(), scope,envelope);
	}

	public void reportLbsWithLevel(LbsAddress address, ReportEnvelope envelope,EventState eventState) {
		doReport(EventCategory.LBS_EXTENSION, address.toString(), envelope,eventState);
	}

	/**
	 * Implementations must handle all six overloads, since each public method reaches only one of
	 * them.
	 */
	public abstract void doReport(EventCategory eventCategory, EventScope eventScope, ExtensionItem extensionItem,EventState eventState);

	public abstract void doReport(EventCategory eventCategory, ExtensionItem extensionItem,EventState eventState);

	public abstract void doReport(EventCategory eventCategory, String eventName, EventScope eventScope);

	public abstract void doReport(EventCategory eventCategory, String eventName, EventScope eventScope, ExtensionItem extensionItem);

	public abstract void doReport(EventCategory eventCategory, String eventName,String api, ExtensionItem extensionItem,EventState eventState);

	public abstract void doReport(EventCategory eventCategory, String eventName, ExtensionItem extensionItem,EventState eventState);

}
