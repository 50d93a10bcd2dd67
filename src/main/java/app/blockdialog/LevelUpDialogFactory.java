/*
 * Builds and returns a centred full-bleed dialog announcing a level change from a LevelUpdateCmd.
 * Anchor users get a different layout. The close image receives a MultiActionClickListener holding
 * the dialog and the caller's callback. The factory fills in the current user's avatar, the
 * command's message and the icon for the new level. It then attaches a DialogShowListener, which
 * closes the dialog after a delay when the activity is an AppCompatActivity.
 */
package app.blockdialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd;

import com.syradex.lib.images.LayoutInflaters;

import java.util.List;

import app.activity.LevelConfigs;
import common.DialogFactory;
import app.ui5.FullBleedDialog;
import app.ui.click.MultiActionClickListener;
import app.image3.ImageLoader;
import app.user.UserRepository;
import kotlin.Lazy;

public final class LevelUpDialogFactory {
    public static final FullBleedDialog create(Activity activity, LevelUpdateCmd levelUpdateCmd, kotlin.jvm.functions.Function0 function0) {
        UserRepository.INSTANCE.getClass();
        View inflate = LayoutInflaters.from(activity).inflate(UserRepository.isAnchorUser() ? R.layout.olf : R.layout.opr, (ViewGroup) null);
        FullBleedDialog fullBleedDialog = DialogFactory.showCenterDialog(activity, inflate, true, true, false, false, false, false, 0.0f, 496);
        // Tapping outside never closes this dialog.
        fullBleedDialog.setCanceledOnTouchOutside(false);
        ((ImageView) inflate.findViewById(R.id.fto)).setOnClickListener(new MultiActionClickListener(2, fullBleedDialog, function0));
        ImageView avatarView = (ImageView) inflate.findViewById(R.id.fht);
        Lazy lazy = ImageLoader.serviceLazy;
        UserProperties userInfo2 = UserRepository.getUserInfo2();
        // Missing user info gives a null URL, and the loader is still called with it.
        ImageLoader.loadUrlWithDefaults$default(activity, avatarView, userInfo2 != null ? userInfo2.getAvatarUrl() : null, 3.0f, 0, 48);
        ((TextView) inflate.findViewById(R.id.o7o)).setText(levelUpdateCmd.getMsg());
        ImageView imageView = (ImageView) inflate.findViewById(R.id.lcp);
        List<LevelConfig> levelConfigs = LevelConfigs.levelConfigs;
        LevelConfigs.loadLevelIcon(levelUpdateCmd.getAfter_level(), imageView, UserRepository.isAnchorUser());
        // The timed close is armed each time the dialog is shown from now on.
        fullBleedDialog.setOnShowListener(new DialogShowListener(activity, fullBleedDialog));
        return fullBleedDialog;
    }
}
