/*
 * Inflates the coupon list layout through DataBindingUtil, which looks the layout up in the app's
 * generated binder mapper, and checks the binding it gets back. The checks tie the binding's
 * fields to views under its root and the root back to the binding. They then flush pending
 * bindings once.
 */
package app.coupon2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding2.ListBinding6;

import com.syradex.lite.vibe.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The coupon list screen (CouponListFragment's layout) inflates into its generated binding through
 * the app's binding mapper, with its views and its included header bound.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListLayoutTest {

    @Test
    public void couponListLayoutInflatesIntoItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // With no parent and attachToParent false, the binding's root is the layout's own top
        // view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.pev, null, false);

        assertTrue(binding instanceof ListBinding6);
        ListBinding6 list = (ListBinding6) binding;
        View root = list.getRoot();
        assertSame(root.findViewById(R.id.frs), list.recyclerView);
        assertNotNull(list.headerBinding);
        assertSame(list, DataBindingUtil.getBinding(root));
        list.executePendingBindings();
        assertTrue(!list.hasPendingBindings());
    }
}
