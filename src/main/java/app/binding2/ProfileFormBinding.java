/*
 * Abstract base for a large profile form layout that keeps each directly bound view and each
 * included child binding in a final field, passing the root to kg_2 with a local field count of
 * 30. The constructor first stores its arguments, then fills the remaining view fields by reaching
 * into child bindings, sometimes two levels deep. Any child binding it reads from must be
 * non-null, while arguments that are only stored may be null without failing here.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileFormBinding extends kg_2 {
    public static final int NO_INDEX = 0;

    /**
     * nameInput and emailInput come straight from the constructor. addressInput, passwordInput,
     * avatarInput and middleNameInput are read from child bindings, and middleNameInput comes from
     * footerBinding rather than middleNameBinding.
     */
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText addressInput;
    public final EditText passwordInput;
    public final EditText avatarInput;
    public final EditText middleNameInput;
    /**
     * Each TextView field here is taken from a child binding except statusText, which is passed
     * in.
     */
    public final TextView passwordError;
    public final TextView countryText;
    public final TextView avatarLabel;
    public final TextView lastNameText;
    public final TextView footerText;
    public final TextView captionText;
    public final TextView statusLabel;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView footnoteText;
    /**
     * The fields from thumbImage through summaryImage come from child bindings, while photoView,
     * badgeView and closeView are constructor arguments.
     */
    public final ImageView thumbImage;
    public final ImageView photoImage;
    public final ImageView videoImage;
    public final ImageView panelImage;
    public final ImageView tabImage;
    public final ImageView sideImage;
    public final ImageView rowImage;
    public final ImageView summaryImage;
    public final ImageView photoView;
    public final ImageView badgeView;
    public final ImageView closeView;
    /**
     * topLayout, middleLayout, bottomLayout, extraLayout, sideLayout and bottomRow are passed in.
     * tabLayout, sideContainer, rowLayout and summaryLayout come from the tab, side, row and
     * summary bindings, so sideLayout and sideContainer are separate views.
     */
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout extraLayout;
    public final LinearLayout tabLayout;
    public final LinearLayout sideLayout;
    public final LinearLayout sideContainer;
    public final LinearLayout rowLayout;
    public final LinearLayout bottomRow;
    public final LinearLayout summaryLayout;
    public final RecyclerView recyclerView;
    public final TextView statusText;

    /**
     * Included child bindings, each stored as passed; only some of them are also read below to
     * fill view fields.
     */
    public final EditTextBindingBase addressBinding;
    public final ViewOnlyBinding2 phoneBinding;
    public final ViewBaseBinding contactBinding;
    public final PairBindingBase passwordBinding;
    public final ViewHolderBase birthdayBinding;
    public final GenderFieldBinding genderBinding;
    public final SingleIncludeBindingBase countryBinding;
    public final ViewBindingBaseB bioView;
    public final BaseViewBinding nicknameBinding;
    public final BaseContainerBinding zipBinding;
    public final AvatarFieldBinding avatarBinding;
    public final TextViewBindingBase lastNameBinding;
    public final ItemBindingBase middleNameBinding;
    public final TitleFieldBinding titleBinding;
    public final WrapperBindingBase footerBinding;
    public final ItemBaseBinding headerBinding;
    public final SignatureFieldBinding signatureBinding;
    public final ImageHolderBase thumbBinding;
    public final ImageItemBase photoBinding;
    public final ImageBinding videoBinding;
    public final ImageBaseBinding2 panelBinding;
    public final ImageLinearBindingBase tabBinding;
    public final ImageLinearHolderBase sideBinding;
    public final ImageRowBinding rowBinding;
    public final LinearImageBindingBase summaryBinding;
    public final CaptionFieldBinding captionBinding;
    public final TextLabelBaseBinding statusBinding;
    public final TextBaseBinding2 noteBinding;
    public final TextBindingBase2 hintBinding;
    public final TextOnlyBinding footnoteBinding;

    public ProfileFormBinding(Object bindingComponent, View root, EditText nameInput, EditText emailInput, EditTextBindingBase addressBinding, ViewOnlyBinding2 phoneBinding, ViewBaseBinding contactBinding, PairBindingBase passwordBinding, ViewHolderBase birthdayBinding, GenderFieldBinding genderBinding, SingleIncludeBindingBase countryBinding, ViewBindingBaseB bioView, BaseViewBinding nicknameBinding, BaseContainerBinding zipBinding, AvatarFieldBinding avatarBinding, TextViewBindingBase lastNameBinding, ItemBindingBase middleNameBinding, TitleFieldBinding titleBinding, WrapperBindingBase footerBinding, ItemBaseBinding headerBinding, SignatureFieldBinding signatureBinding, ImageHolderBase thumbBinding, ImageView photoView, ImageView badgeView, ImageItemBase photoBinding, ImageBinding videoBinding, ImageView closeView, ImageBaseBinding2 panelBinding, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, LinearLayout extraLayout, ImageLinearBindingBase tabBinding, ImageLinearHolderBase sideBinding, LinearLayout sideLayout, ImageRowBinding rowBinding, LinearLayout bottomRow, LinearImageBindingBase summaryBinding, RecyclerView recyclerView, CaptionFieldBinding captionBinding, TextLabelBaseBinding statusBinding, TextView statusText, TextBaseBinding2 noteBinding, TextBindingBase2 hintBinding, TextOnlyBinding footnoteBinding) {
        super(root, 30, bindingComponent);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.addressBinding = addressBinding;
        this.phoneBinding = phoneBinding;
        this.contactBinding = contactBinding;
        this.passwordBinding = passwordBinding;
        this.birthdayBinding = birthdayBinding;
        this.genderBinding = genderBinding;
        this.countryBinding = countryBinding;
        this.bioView = bioView;
        this.nicknameBinding = nicknameBinding;
        this.zipBinding = zipBinding;
        this.avatarBinding = avatarBinding;
        this.lastNameBinding = lastNameBinding;
        this.middleNameBinding = middleNameBinding;
        this.titleBinding = titleBinding;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.signatureBinding = signatureBinding;
        this.thumbBinding = thumbBinding;
        this.photoView = photoView;
        this.badgeView = badgeView;
        this.photoBinding = photoBinding;
        this.videoBinding = videoBinding;
        this.closeView = closeView;
        this.panelBinding = panelBinding;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.extraLayout = extraLayout;
        this.tabBinding = tabBinding;
        this.sideBinding = sideBinding;
        this.sideLayout = sideLayout;
        this.rowBinding = rowBinding;
        this.bottomRow = bottomRow;
        this.summaryBinding = summaryBinding;
        this.recyclerView = recyclerView;
        this.captionBinding = captionBinding;
        this.statusBinding = statusBinding;
        this.statusText = statusText;
        this.noteBinding = noteBinding;
        this.hintBinding = hintBinding;
        this.footnoteBinding = footnoteBinding;
        // Derived fields are read only after every argument is stored, and each line dereferences
        // a child binding, so a null child here throws NullPointerException.
        this.addressInput = addressBinding.editText;
        // passwordInput and passwordError both come from passwordBinding, through its editBinding
        // and footerBinding children respectively.
        this.passwordInput = passwordBinding.editBinding.editText;
        this.passwordError = passwordBinding.footerBinding.textView;
        // countryText is read through countryBinding's childBinding, one level below the included
        // binding.
        this.countryText = countryBinding.childBinding.textView;
        // avatarInput and avatarLabel both read a field named contentView, one from
        // avatarBinding's contentView child and one from its labelView child.
        this.avatarInput = avatarBinding.contentView.contentView;
        this.avatarLabel = avatarBinding.labelView.contentView;
        this.lastNameText = lastNameBinding.textView;
        // middleNameInput and footerText are both taken from footerBinding; middleNameBinding is
        // only stored.
        this.middleNameInput = footerBinding.includedBinding.editText;
        this.footerText = footerBinding.titleView;
        this.thumbImage = thumbBinding.imageView;
        this.photoImage = photoBinding.imageView;
        this.videoImage = videoBinding.imageView;
        this.panelImage = panelBinding.imageView;
        // The tab, side, row and summary bindings each supply both an image and a layout, and
        // summaryImage sits one level deeper, under imageBinding.
        this.tabImage = tabBinding.imageView;
        this.tabLayout = tabBinding.container;
        this.sideImage = sideBinding.imageView;
        this.sideContainer = sideBinding.container;
        this.rowImage = rowBinding.imageView;
        this.rowLayout = rowBinding.rowLayout;
        this.summaryImage = summaryBinding.imageBinding.imageView;
        this.summaryLayout = summaryBinding.container;
        // Each of the last five fields takes the textView of one text child binding.
        this.captionText = captionBinding.textView;
        this.statusLabel = statusBinding.textView;
        this.noteText = noteBinding.textView;
        this.hintText = hintBinding.textView;
        this.footnoteText = footnoteBinding.textView;
    }
}
