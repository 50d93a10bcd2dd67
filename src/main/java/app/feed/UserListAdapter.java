/*
 * RecyclerView adapter over users that fills each R.layout.pcf row. Each row gets the user's
 * avatar, the name with age, the address, the current user's and this user's avatars, and an
 * animation in svgaView1. onBindItem writes the row position as an Integer tag on rootLayout. The
 * click listeners attached in setupBinding receive only the binding and this adapter, and
 * MatchAvatarClickListener reads that tag at click time to find the user. One svgaParser is
 * created per adapter and reused for every bind.
 */
package app.feed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.opensource.svgaplayer.SVGAImageView;

import app.binding2.AbstractDetailBinding2;

import app.image3.ImageLoader;

import app.ui5.BaseRecyclerAdapter;

import app.user.UserRepository;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;

public final class UserListAdapter extends BaseRecyclerAdapter {
   public final Context context;
   public final com.opensource.svgaplayer.cD svgaParser;
   public final ArrayList<UserInfo> users;
   public final Function2<String, Integer, Unit> onItemAction;

   @Override
   public final int getLayoutId() {
      return R.layout.pcf;
   }

   @Override
   public final int getItemCount() {
      return users.size();
   }

   @Override
   public final void onBindItem(BaseRecyclerAdapter.BindingViewHolder holder, int position) {
      AbstractDetailBinding2 binding = (AbstractDetailBinding2) holder.getBinding();
      if (binding != null) {
         UserProperties user = (UserInfo) users.get(position);
         // The Integer tag lets listeners built in setupBinding map a click back to users. It is
         // rewritten on every bind, so a reused holder points at its new position.
         binding.rootLayout.setTag(Integer.valueOf(position));
         Lazy loader = ImageLoader.INSTANCE;
         ImageLoader.loadWithFallbackDefaults(this.context, binding.imageView4, user.getAvatarUrl(), null, null, null, null, 120);
         // A positive age is appended after a comma: nickname Ann with age 25 shows "Ann,25",
         // while age 0 shows just "Ann".
         String name = user.getAge() > 0 ? user.getNickName() + "," + user.getAge()
               : user.getNickName();
         binding.textView1.setText(name);
         // getAddressNew must return a non-null value here, because length() is called on it
         // directly.
         int addressLength = user.getAddressNew().length();
         int index = 0;
         TextView addressView = binding.textView3;
         if (addressLength == 0) {
            // 4 is View.INVISIBLE, so an empty address keeps its space in the row; 0 is
            // View.VISIBLE.
            addressView.setVisibility(4);
         } else {
            addressView.setVisibility(0);
            addressView.setText(user.getAddressNew());
         }

         Context context = this.context;
         ImageView ownAvatarView = binding.imageView1;
         UserProperties currentUser = UserRepository.getUserInfo2();
         String avatarUrl;
         // Falls back to an empty url when no current user is stored or the user has no avatar, so
         // loadWithTransforms is still called with a non-null url.
         if (currentUser == null || (avatarUrl = currentUser.getAvatarUrl()) == null) {
            char[] cs = new char[0];
            avatarUrl = new String(cs);
         }
         ImageLoader.loadWithTransforms(context, ownAvatarView, avatarUrl, 12.0F, R.mipmap.pvd, null, null, 224);
         ImageLoader.loadWithTransforms(this.context, binding.imageView2, user.getAvatarUrl(), 12.0F, R.mipmap.pvd, null, null, 224);
         // 8 is View.GONE. Both views are reset on every bind, so a recycled row starts with them
         // hidden.
         binding.imageView3.setVisibility(8);
         binding.svgaView2.setVisibility(8);
         Boolean tag = Boolean.FALSE;
         SVGAImageView svgaView = binding.svgaView1;
         // The tag is reset to FALSE and the loop count to -1 before each request, overwriting
         // whatever a previous bind left on the reused view.
         svgaView.setTag(tag);
         svgaView.setLoops(-1);
         char[] cs = new char[32];
         for (; index < 32; index++) {
            int charAt = "ermq3ermqcjeoicqexglcyrpmoi2wzke".charAt(index);
            // The animation name comes from a fixed string: characters from 33 to 127 are lowered
            // by 37, wrapped modulo 94 with a negative remainder raised by 94, then offset by 33.
            if (charAt <= 127 && charAt >= 33) {
               charAt -= 37;
               int shifted = charAt % 94;
               if (shifted < 0) {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[index] = (char) charAt;
         }
         String animationName = new String(cs);
         SvgaViewCallback callback = new SvgaViewCallback(svgaView);
         // The shared parser, the name and the row's own callback go to cD.u; the callback later
         // sets the drawable on this row's svgaView1.
         com.opensource.svgaplayer.cD.u(svgaParser, animationName, callback);
      }

   }

   public UserListAdapter(Context context, Function2<String, Integer, Unit> onItemAction) {
      super(context);
      this.context = context;
      this.users = new ArrayList<>();
      this.onItemAction = onItemAction;
      // Built once from the adapter's context and reused by every onBindItem call.
      this.svgaParser = new com.opensource.svgaplayer.cD(context);
   }

   @Override
   public final void setupBinding(ViewDataBinding viewBinding) {
      AbstractDetailBinding2 binding = (AbstractDetailBinding2) viewBinding;
      if (binding != null) {
         TextView textView = binding.textView2;
         // Each listener gets the binding and this adapter rather than a position, so it looks the
         // user up when clicked.
         textView.setOnClickListener(new TagCallbackClickListener(textView, binding, this));
         ImageView imageView = binding.imageView4;
         imageView.setOnClickListener(new AvatarFakeMatchListener2(imageView, binding, this));
         textView = binding.textView1;
         textView.setOnClickListener(new FakeMatchClickListener(textView, binding, this));
         textView = binding.textView3;
         textView.setOnClickListener(new ProfileFakeMatchListener(textView, binding, this));
         imageView = binding.imageView2;
         imageView.setOnClickListener(new MatchAvatarClickListener(imageView, binding, this));
         SVGAImageView svgaView = binding.svgaView1;
         svgaView.setOnClickListener(new SvgaPlayClickListener(svgaView, binding, this));
         UserProfileListener listener = new UserProfileListener(this, binding);
         // svgaView2 gets a callback instead of a click listener, and onBindItem hides it with
         // GONE on every bind.
         binding.svgaView2.setCallback(listener);
      }

   }
}
