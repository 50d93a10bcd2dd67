/*
 * Shows the result screen for an order passed in the intent. On back, it returns that order's id
 * to the caller with result code 10002. onCreate keeps only the order id from the parcelable order
 * and wires the back button. onBackPressed puts the id in a bundle under a key built by a
 * character shift.
 */
package app.pay.result;

import app.strings.ReviewConfig;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.DB;

import app.store.Logger;

import com.base.paysdk.pay.model.PayOrder;
import com.syradex.lite.vibe.app.R;

import navigation.BackClickListener;

public class PayResultActivity extends AppCompatActivity {

    public static final int defaultResult = 0;
    public String orderId;

    static {
        // 按字符偏移解码日志标签
        char[] chars = new char[11];
        // Same loop as in PayProcessActivity: DB.hW's remainder is wrapped by adding 94 when
        // negative and then offset by 33 for characters in 33..127.
        for (int i = 0; i < 11; i++) {
            int c = "[ifEgxmzmx}".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        new Logger.LogTag(new String(chars));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of6);
        PayOrder order = getIntent().getParcelableExtra(ReviewConfig.decode("te}Svhiv"));
        // Only the id is kept from the order. It is what onBackPressed returns to the caller.
        orderId = order.getOrderId();
        getIntent().getStringExtra(ReviewConfig.decode("{ifcyvp"));
        AppCompatImageButton back = (AppCompatImageButton) findViewById(R.id.fis);
        if (back != null) {
            back.setOnClickListener(new BackClickListener(this, 0));
        }
        FrameLayout container = (FrameLayout) findViewById(R.id.l3p);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // 按字符偏移解码结果键名
        char[] chars = new char[7];
        // The result key is rebuilt on each back press with the same DB.hW-based shift as the tag
        // above.
        for (int i = 0; i < 7; i++) {
            int c = "svhivMh".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        bundle.putString(new String(chars), orderId);
        intent.putExtras(bundle);
        // setResult must come before super.onBackPressed, because the default handling finishes
        // the activity and a result set after that would not reach the caller.
        setResult(10002, intent);
        super.onBackPressed();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }
}
