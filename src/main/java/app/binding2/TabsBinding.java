/*
 * Abstract binding that stores the TabLayout passed in by its subclass and hands root and binding
 * component to the base constructor along with 0.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends kg_2 {

	@NonNull
	public final TabLayout tabLayout;

	public TabsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
			TabLayout tabLayout) {
		super(_root, 0, _bindingComponent);
		this.tabLayout = tabLayout;
	}

}
