/*
 * Activity base class that routes resource lookups through SkinResources once a base context is
 * attached. It also catches and ignores exceptions thrown by setContentView and onResume; its
 * other lifecycle overrides only call super.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.skin.SkinResources;

public class BaseActivity extends AppCompatActivity {
    public SkinResources resources;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // With a null context the field stays null, so getResources keeps returning the framework
        // resources.
        if (context != null) {
            this.resources = SkinResources.create(context);
        }
    }

    @Override
    public final Resources getResources() {
        // Returns super.getResources() until attachBaseContext has stored a SkinResources
        // instance.
        return this.resources != null ? this.resources : super.getResources();
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Exceptions from inflating the layout are caught and ignored here, so they never reach
        // the caller.
        try {
            super.setContentView(layoutResID);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
