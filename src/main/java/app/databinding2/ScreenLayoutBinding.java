/*
 * Abstract base for the full screen binding. It holds three ConstraintLayout containers, six child
 * bindings, a ProgressBar, a RecyclerView and two TextViews as final fields, each set once in the
 * constructor. MainScreenBinding2 supplies every value from its array of mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScreenLayoutBinding extends kg_2  {

    public final ConstraintLayout mainLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

    public final ListSectionBinding listSection;

    public final PartBinding headerPart;

    public final SectionPartBinding sectionPart;

    public final ProgressBar loadingBar;

    public final RecyclerView recyclerList;

    public final RecyclerBinding2 itemList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TitleBinding3 captionPart;

    public final FooterPartBinding footerPart;

    public ScreenLayoutBinding(Object dataBindingComponent, View itemView,
          ConstraintLayout mainLayout,
          ConstraintLayout headerLayout,
          ConstraintLayout footerLayout,
          ListSectionBinding listSection, PartBinding headerPart,
          SectionPartBinding sectionPart, ProgressBar loadingBar,
          RecyclerView recyclerList,
          RecyclerBinding2 itemList, TextView firstText,
          TextView titleText,
          TextView secondText,
          TextView subtitleText,
          TitleBinding3 captionPart,
          FooterPartBinding footerPart) {
        // Passes 6 to kg_2, matching the six local field ids, 0 to 5, that MainScreenBinding2.hv
        // handles for the child bindings.
        super(itemView, 6, dataBindingComponent);
        
        this.mainLayout = mainLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.listSection = listSection;
        this.headerPart = headerPart;
        this.sectionPart = sectionPart;
        this.loadingBar = loadingBar;
        this.recyclerList = recyclerList;
        this.itemList = itemList;
        // titleText and subtitleText are taken from the second and fourth TextView arguments.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionPart = captionPart;
        this.footerPart = footerPart;
    }

}
