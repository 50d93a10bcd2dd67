/*
 * Resolves a data-binding object for an inflated layout. getDataBinder maps a layout resource id
 * through layoutIds to a local number from 1 to 14, checks that the root view's tag equals the
 * string expected for that number, and builds the matching binding class. getLayoutId works the
 * other way, from a tag string to a layout id, through the map in InnerLayoutIdLookup. The array
 * overload of getDataBinder uses the same tag checks but handles only local numbers 13 and 14.
 * collectDependencies returns seven mappers from other modules alongside this one.
 */
package com.syradex.lite.vibe.app.lib_commons;

import app.strings.ReviewConfig;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AvatarBinding;
import app.databinding.ContentBindingBase;
import app.databinding.ContentListBinding;
import app.databinding.IconBinding;
import app.databinding.ImageClickBinding;
import app.databinding.ImageStateBinding;
import app.databinding.ItemFrameBinding;
import app.databinding.ItemToggleBinding;
import app.databinding.MainBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.ProgressBinding;
import app.databinding.TextClickBinding;
import app.databinding.TitleBinding;
import app.databinding.WebViewBinding;

import app.prompts.MiscHelpers;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.base.BaseBrideWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
 /**
  * Maps each layout resource id to the local number that the switch statements below use. A layout
  * never put here reads back as 0 from SparseIntArray.get, which makes both getDataBinder
  * overloads return null. The numbers 1 to 14 must stay in step with the case labels.
  */
 public static final SparseIntArray layoutIds = new SparseIntArray(14);

 static {
  // Each put pairs one layout with its case number. For example, R.layout.ocq goes with case 1,
  // whose check expects the first encoded tag string.
  layoutIds.put(R.layout.ocq, 1);
  layoutIds.put(R.layout.og_, 2);
  layoutIds.put(R.layout.ovv, 3);
  layoutIds.put(R.layout.jjt, 4);
  layoutIds.put(R.layout.jjo, 5);
  layoutIds.put(R.layout.jkl, 6);
  layoutIds.put(R.layout.j1y, 7);
  layoutIds.put(R.layout.j1v, 8);
  layoutIds.put(R.layout.j11, 9);
  layoutIds.put(R.layout.pba, 10);
  layoutIds.put(R.layout.phj, 11);
  layoutIds.put(R.layout.pmd, 12);
  layoutIds.put(R.layout.pui, 13);
  layoutIds.put(R.layout.prs, 14);
 }

 @Override
 public final ViewDataBinding getDataBinder(DataBindingComponent appEntry, View v, int layoutId) {
  // Zero here means the layout is not one of the fourteen registered above.
  int localizedLayoutId = layoutIds.get(layoutId);
  if (localizedLayoutId > 0) {
   final Object tag = v.getTag();
   // A root view without a tag cannot be matched against any expected string. The method therefore
   // stops with a RuntimeException before the switch instead of returning null. The exception
   // message is built from the shifted characters below.
   if (tag == null) {
    // Shift printable ASCII characters back by 37 within the 94-character range
    char[] chars = new char[20];
    // Each character from 33 to 127 is lowered by 37 and wrapped into the range 33 to 126. Other
    // characters pass through unchanged, so a space stays a space.
    for (int index = 0; index < 20; index++) {
     int charAt = "zmi{ qywx lezi e xek".charAt(index);
     if (charAt <= 127 && charAt >= 33) {
      charAt -= 37;
      int shifted = charAt % 94;
      // Java's remainder keeps the sign of the dividend, so codes 33 to 36 give a negative value
      // here. For code 34: 34 - 37 = -3, then -3 + 94 = 91, and 91 + 33 = 124.
      if (shifted < 0) {
       shifted += 94;
      }
      charAt = shifted + 33;
     }
     chars[index] = (char) charAt;
    }
    throw new RuntimeException(new String(chars));
   }
   // Each case compares the tag with the string decoded for its layout. On a match it builds the
   // binding; otherwise it throws IllegalArgumentException, passing the received tag to DB.fg for
   // the message.
   switch (localizedLayoutId) {
    case 1: {
     // The same encoded literal also feeds InnerLayoutIdLookup, so the two places change together.
     if (ReviewConfig.decodeString("pe}syx3egxmzmx}cgsqqsrc{ifc4").equals(tag)) {
      return new ItemFrameBinding(v, appEntry);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv egxmzmx}cgsqqsrc{if mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 2: {
     if (ReviewConfig.decodeString("pe}syx3hmepskcgsqqsrcfsxxsqcpmwxc4").equals(tag)) {
      return new ContentListBinding(v, appEntry);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv hmepskcgsqqsrcfsxxsqcpmwx mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 3: {
     if (ReviewConfig.decodeString("pe}syx3i|xvegxcmrgpyhichmepskcgsqqsrcfsxxsqcpmwxc9=8<<;;c4").equals(tag)) {
      // This layout's binding holds one child view. mapBindings is asked for one slot, and element
      // 0 of its result is cast to TextView and passed to the constructor. The same pattern
      // repeats in cases 4, 5, 7 and 9, with ImageView or BaseBrideWebView as the child type.
      TextClickBinding binding = new TextClickBinding(appEntry, v, (TextView) ViewDataBinding.mapBindings(appEntry, v, 1, null, null)[0]);
      // -1L sets all 64 flag bits, so the first rebind treats every flag as dirty.
      binding.dirtyFlags = -1L;
      binding.titleView.setTag(null);
      // Stores the binding under the keyed tag R.id.fxh, which View keeps apart from the plain tag
      // read at the start of the method, so that plain tag is left unchanged.
      v.setTag(R.id.fxh, binding);
      // Called last, after the flags and the keyed tag are set, so the requested rebind sees a
      // fully set-up binding.
      binding.requestRebind();
      return binding;
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv i|xvegxcmrgpyhichmepskcgsqqsrcfsxxsqcpmwxc9=8<<;; mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 4: {
     if (ReviewConfig.decodeString("pe}syx3i|xvegxcmrgpyhicjvekqirxc{ifc655=:=<4=9c4").equals(tag)) {
      ImageClickBinding binding = new ImageClickBinding(appEntry, v, (ImageView) ViewDataBinding.mapBindings(appEntry, v, 1, null, null)[0]);
      binding.dirtyFlags = -1L;
      binding.imageView.setTag(null);
      v.setTag(R.id.fxh, binding);
      binding.requestRebind();
      return binding;
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv i|xvegxcmrgpyhicjvekqirxc{ifc655=:=<4=9 mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 5: {
     if (ReviewConfig.decodeString("pe}syx3i|xvegxcmrgpyhicjvekqirxc{ifc=9:647887c4").equals(tag)) {
      WebViewBinding binding = new WebViewBinding(appEntry, v, (BaseBrideWebView) ViewDataBinding.mapBindings(appEntry, v, 1, null, null)[0]);
      binding.dirtyFlags = -1L;
      binding.webView.setTag(null);
      v.setTag(R.id.fxh, binding);
      binding.requestRebind();
      return binding;
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv i|xvegxcmrgpyhicjvekqirxc{ifc=9:647887 mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 6: {
     if (ReviewConfig.decodeString("pe}syx3i|xvegxcmrgpyhicmxiqcfsxxsqcpmwxc748449<57c4").equals(tag)) {
      return new ItemToggleBinding(v, appEntry);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv i|xvegxcmrgpyhicmxiqcfsxxsqcpmwxc748449<57 mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 7: {
     if (ReviewConfig.decodeString("pe}syx3i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc58<<9:8968c4").equals(tag)) {
      ImageStateBinding binding = new ImageStateBinding(appEntry, v, (ImageView) ViewDataBinding.mapBindings(appEntry, v, 1, null, null)[0]);
      binding.dirtyFlags = -1L;
      binding.imageView.setTag(null);
      v.setTag(R.id.fxh, binding);
      binding.requestRebind();
      return binding;
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc58<<9:8968 mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 8: {
     if (ReviewConfig.decodeString("pe}syx3i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5;;6=8:;<7c4").equals(tag)) {
      return new PlaceholderBinding(v, appEntry);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5;;6=8:;<7 mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 9: {
     if (ReviewConfig.decodeString("pe}syx3i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5=:<68;77:c4").equals(tag)) {
      IconBinding binding = new IconBinding(appEntry, v, (ImageView) ViewDataBinding.mapBindings(appEntry, v, 1, null, null)[0]);
      binding.dirtyFlags = -1L;
      binding.icon.setTag(null);
      v.setTag(R.id.fxh, binding);
      binding.requestRebind();
      return binding;
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5=:<68;77: mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 10: {
     if (ReviewConfig.decodeString("pe}syx3jvekqirxc{ifc4").equals(tag)) {
      return new ContentBindingBase(v, appEntry);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv jvekqirxc{if mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 11: {
     if (ReviewConfig.decodeString("pe}syx3mxiqcfsxxsqcpmwxc4").equals(tag)) {
      return new TitleBinding(v, appEntry);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv mxiqcfsxxsqcpmwx mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 12: {
     if (ReviewConfig.decodeString("pe}syx3pe}syxcferrivcmrxmqeg}cpizipcytc4").equals(tag)) {
      return new MainBinding(v, appEntry);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv pe}syxcferrivcmrxmqeg}cpizipcyt mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 13: {
     if (ReviewConfig.decodeString("pe}syx3zmi{cezexevc4").equals(tag)) {
      // Layouts 13 and 14 take an array of root views, so the single view is wrapped in a
      // one-element array. The array overload below serves these same two layouts.
      return new AvatarBinding(appEntry, new View[]{v});
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv zmi{cezexev mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 14: {
     if (ReviewConfig.decodeString("pe}syx3zmi{cwytivc{mrctvskviwwc4").equals(tag)) {
      return new ProgressBinding(appEntry, new View[]{v});
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv zmi{cwytivc{mrctvskviww mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
   }
  }
  // Reached only when layoutIds has no entry for the given id, because every local number from 1
  // to 14 has a case that either returns or throws.
  return null;
 }

 @Override
 public final int getLayoutId(String tag) {
  // A null tag maps to 0 without consulting the table.
  if (tag == null) {
   return 0;
  }
  // A tag missing from sKeys also gives 0; otherwise the stored Integer is unboxed and returned.
  Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
  return tmpVal == null ? 0 : tmpVal;
 }

 @Override
 public final ViewDataBinding getDataBinder(DataBindingComponent appEntry, View[] views, int layoutId) {
  // An empty array has no first view to read a tag from, so the method returns null before the
  // layout lookup.
  if (views.length == 0) {
   return null;
  }
  int localizedLayoutId = layoutIds.get(layoutId);
  if (localizedLayoutId > 0) {
   // Only the first view's tag is checked. The remaining views go to the binding constructor
   // without a check.
   final Object tag = views[0].getTag();
   if (tag == null) {
    // Shift printable ASCII characters back by 37 within the 94-character range
    char[] chars = new char[20];
    for (int index = 0; index < 20; index++) {
     int charAt = "zmi{ qywx lezi e xek".charAt(index);
     if (charAt <= 127 && charAt >= 33) {
      charAt -= 37;
      int shifted = charAt % 94;
      if (shifted < 0) {
       shifted += 94;
      }
      charAt = shifted + 33;
     }
     chars[index] = (char) charAt;
    }
    throw new RuntimeException(new String(chars));
   }
   // Only layouts 13 and 14 accept several root views. Any other registered layout passed here
   // falls through to return null, even though its tag was read and found to be non-null.
   switch (localizedLayoutId) {
    case 13: {
     if (ReviewConfig.decodeString("pe}syx3zmi{cezexevc4").equals(tag)) {
      return new AvatarBinding(appEntry, views);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv zmi{cezexev mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
    case 14: {
     if (ReviewConfig.decodeString("pe}syx3zmi{cwytivc{mrctvskviwwc4").equals(tag)) {
      return new ProgressBinding(appEntry, views);
     }
     throw new IllegalArgumentException(DB.fg("Xli xek jsv zmi{cwytivc{mrctvskviww mw mrzepmh2 Vigimzih> ", new StringBuilder(), tag));
    }
   }
  }
  return null;
 }


 @Override
 public final List<DataBinderMapper> collectDependencies() {
  // Capacity 7 matches the seven mappers added below. The first is the data-binding library's base
  // adapters mapper; each of the rest belongs to another module.
  ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
  result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  result.add(new com.syradex.lite.vibe.app.data.model.DataBinderMapperImpl());
  result.add(new com.syradex.lib.ralratia.DataBinderMapperImpl());
  result.add(new com.syradex.lib.frame_base.DataBinderMapperImpl());
  result.add(new com.syradex.lib.frame_network.DataBinderMapperImpl());
  result.add(new com.syradex.lib.perfreport.DataBinderMapperImpl());
  result.add(new com.syradex.lib.statistics.DataBinderMapperImpl());
  return result;
 }

 public static final class InnerLayoutIdLookup {
  /**
   * Reverse table from tag string to layout id, read only by getLayoutId. Java fills it the first
   * time the nested class is used, not when the outer class loads.
   */
  public static final HashMap<String, Integer> sKeys = new HashMap<>(14);

  static {
   // The putIntAndLoad calls nest thirteen deep, in the same layout order as layoutIds. The
   // innermost call, with R.layout.ocq, runs first, and each call's returned string becomes the
   // third argument of the call around it. The outermost result is the key under which
   // R.layout.prs is put. Only the innermost string literal passes through decodeString here; the
   // rest are passed as written.
   sKeys.put(MiscHelpers.putIntAndLoad(R.layout.pui, sKeys, MiscHelpers.putIntAndLoad(R.layout.pmd, sKeys, MiscHelpers.putIntAndLoad(R.layout.phj, sKeys, MiscHelpers.putIntAndLoad(R.layout.pba, sKeys, MiscHelpers.putIntAndLoad(R.layout.j11, sKeys, MiscHelpers.putIntAndLoad(R.layout.j1v, sKeys, MiscHelpers.putIntAndLoad(R.layout.j1y, sKeys, MiscHelpers.putIntAndLoad(R.layout.jkl, sKeys, MiscHelpers.putIntAndLoad(R.layout.jjo, sKeys, MiscHelpers.putIntAndLoad(R.layout.jjt, sKeys, MiscHelpers.putIntAndLoad(R.layout.ovv, sKeys, MiscHelpers.putIntAndLoad(R.layout.og_, sKeys, MiscHelpers.putIntAndLoad(R.layout.ocq, sKeys, ReviewConfig.decodeString("pe}syx3egxmzmx}cgsqqsrc{ifc4"), "pe}syx3hmepskcgsqqsrcfsxxsqcpmwxc4"), "pe}syx3i|xvegxcmrgpyhichmepskcgsqqsrcfsxxsqcpmwxc9=8<<;;c4"), "pe}syx3i|xvegxcmrgpyhicjvekqirxc{ifc655=:=<4=9c4"), "pe}syx3i|xvegxcmrgpyhicjvekqirxc{ifc=9:647887c4"), "pe}syx3i|xvegxcmrgpyhicmxiqcfsxxsqcpmwxc748449<57c4"), "pe}syx3i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc58<<9:8968c4"), "pe}syx3i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5;;6=8:;<7c4"), "pe}syx3i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5=:<68;77:c4"), "pe}syx3jvekqirxc{ifc4"), "pe}syx3mxiqcfsxxsqcpmwxc4"), "pe}syx3pe}syxcferrivcmrxmqeg}cpizipcytc4"), "pe}syx3zmi{cezexevc4"), "pe}syx3zmi{cwytivc{mrctvskviwwc4"), R.layout.prs);
  }
 }
}
