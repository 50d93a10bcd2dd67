/*
 * Static helpers for the input layer. They look up a StateStore through RalraTia, sort KeyEvent
 * actions into three classes, label the active network, binary-search LazyLayoutItem starts and
 * keep one holder per View in a view tag. The public static fields are global state.
 * getNetworkTypeName reads connectivityManager on every call and returns a fixed fallback label
 * when it is null or the lookup throws. Every network label is stored shifted and is rebuilt by
 * the same character-rotation loop, which is repeated in each branch.
 */
package app.input;

import FormatUtil.MessageBuilder2;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;

import collection.LazyLayoutItem;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.R;
import com.squareup.wire.Service;

import app.state2.StateStore;
import tags.ViewTagHolder;

public final class AppGlobals implements Service
{
    /**
     * Read on each getNetworkTypeName call; while it is null, that method returns the fallback
     * label without asking for network info.
     */
    public static ConnectivityManager connectivityManager;
    public static Application         application;
    public static String              appLabel;

    /**
     * Looks up the StateStore registered with RalraTia. Throws IllegalStateException instead of
     * returning null when none is registered, so callers can use the result without a null check.
     */
    public static StateStore getLeoService()
    {
        RalraTia.Companion.getClass();
        // Resolves the instance registered for StateStore; the cast assumes whatever is registered
        // under that class really is a StateStore.
        StateStore leoService = (StateStore) RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
        if (leoService == null)
        {
            String message = MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        return leoService;
    }

    // 2 for a down action, 1 for an up action, 0 for anything else
    public static final int getKeyActionType(KeyEvent event)
    {
        int action = event.getAction();

        int rock_Dart_id;
        // ACTION_DOWN is tested first; any other action code, such as ACTION_MULTIPLE, falls
        // through to 0.
        if (action != KeyEvent.ACTION_DOWN)
        {
            if (action != KeyEvent.ACTION_UP)
            {
                rock_Dart_id = 0;
            }
            else
            {
                rock_Dart_id = 1;
            }
        }
        else
        {
            rock_Dart_id = 2;
        }

        return rock_Dart_id;
    }

    /**
     * Picks an encoded label from the NetworkInfo type and, for types 0 and 2 to 5, from the
     * subtype, then rotates it back. The fallback label is returned when no ConnectivityManager is
     * set, when the lookup throws, and for types outside 0 to 9; no active network gets a separate
     * label.
     */
    public static String getNetworkTypeName()
    {
        // Fallback label, decoded in the null-manager and exception paths; the default
        // network-type case stores the same encoded text.
        String encoded = "SXLIV";

        char[]              charDecryptArray1;
        int                 charDecryptIndex1;
        int                 charDecryptR;
        NetworkInfo         networkInfo;
        ConnectivityManager connectManager = AppGlobals.connectivityManager;
        String              subString1;
        if (connectManager == null)
        {
            charDecryptArray1 = new char[5];
            charDecryptIndex1 = 0;

            // each printable ASCII char is shifted back by 37 within the 94-char range
            while (charDecryptIndex1 < 5)
            {
                charDecryptR = encoded.charAt(charDecryptIndex1);
                // Only codes 33 to 127 are rotated; others, such as a space, are copied unchanged.
                // Worked number: code 40 gives 40 - 37 = 3, 3 % 94 = 3, plus 33 is 36.
                if (charDecryptR <= 127 && charDecryptR >= 33)
                {
                    charDecryptR -= 37;
                    int wrapped = charDecryptR % 94;
                    // Java's % keeps the dividend's sign, so codes below 37 give a negative
                    // remainder that must be lifted: code 35 gives -2, plus 94 is 92, plus 33 is
                    // 125.
                    if (wrapped < 0)
                    {
                        wrapped += 94;
                    }
                    charDecryptR = wrapped + 33;
                }
                charDecryptArray1[charDecryptIndex1++] = (char) charDecryptR;
            }

            subString1 = new String(charDecryptArray1);
        }
        else
        {
            // getActiveNetworkInfo can throw, for example a SecurityException without the
            // network-state permission; that path returns the fallback label at once.
            try
            {
                networkInfo = connectManager.getActiveNetworkInfo();
            }
            catch (RuntimeException e)
            {
                char[] charDecryptArray = new char[5];
                int    charDecryptIndex = 0;

                while (charDecryptIndex < 5)
                {
                    charDecryptR = encoded.charAt(charDecryptIndex);
                    if (charDecryptR <= 127 && charDecryptR >= 33)
                    {
                        charDecryptR -= 37;
                        int wrapped = charDecryptR % 94;
                        if (wrapped < 0)
                        {
                            wrapped += 94;
                        }
                        charDecryptR = wrapped + 33;
                    }
                    charDecryptArray[charDecryptIndex++] = (char) charDecryptR;
                }

                subString1 = new String(charDecryptArray);

                return subString1;
            }

            // No active network gets its own ten-character label, distinct from the fallback.
            if (networkInfo == null)
            {
                encoded = "Hmwgsrrigx";
                charDecryptArray1 = new char[10];
                charDecryptIndex1 = 0;

                while (charDecryptIndex1 < 10)
                {
                    charDecryptR = encoded.charAt(charDecryptIndex1);
                    if (charDecryptR <= 127 && charDecryptR >= 33)
                    {
                        charDecryptR -= 37;
                        int wrapped = charDecryptR % 94;
                        if (wrapped < 0)
                        {
                            wrapped += 94;
                        }
                        charDecryptR = wrapped + 33;
                    }
                    charDecryptArray1[charDecryptIndex1++] = (char) charDecryptR;
                }

                subString1 = new String(charDecryptArray1);
            }
            else
            {
                String encodedName;
                // Types 0 and 2 to 5 share a nested switch on subtype; every other type maps
                // straight to one label.
                switch (networkInfo.getType())
                {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        switch (networkInfo.getSubtype())
                        {
                            case 1:
                                encodedName = "KTVW";
                                break;
                            case 2:
                                encodedName = "IHKI";
                                break;
                            case 3:
                                encodedName = "YQXW";
                                break;
                            case 4:
                                encodedName = "GHQE";
                                break;
                            case 5:
                                encodedName = "IZHS4";
                                break;
                            case 6:
                                encodedName = "IZHSE";
                                break;
                            case 7:
                                encodedName = "5|VXX";
                                break;
                            case 8:
                                encodedName = "LWHTE";
                                break;
                            case 9:
                                encodedName = "LWYTE";
                                break;
                            case 10:
                                encodedName = "LWTE";
                                break;
                            case 11:
                                encodedName = "MHIR";
                                break;
                            case 12:
                                encodedName = "IZHSF";
                                break;
                            case 13:
                                encodedName = "PXI";
                                break;
                            case 14:
                                encodedName = "ILVTH";
                                break;
                            case 15:
                                encodedName = "LWTET";
                                break;
                            default:
                                // Any subtype outside 1 to 15, including 0, gets this default
                                // label.
                                encodedName = "YRORS[R";
                        }
                        break;
                    case 1:
                        encodedName = "[MJM";
                        break;
                    case 6:
                        encodedName = "[MQE\\";
                        break;
                    case 7:
                        encodedName = "FPYIXSSXL";
                        break;
                    case 8:
                        encodedName = "HYQQ]";
                        break;
                    case 9:
                        encodedName = "IXLIVRIX";
                        break;
                    default:
                        encodedName = "SXLIV";
                }
                // Sized from the chosen label because labels differ in length, unlike the fixed
                // sizes 5 and 10 used for the constant strings above.
                char[] charDecryptArray = new char[encodedName.length()];
                int    charDecryptIndex = 0;

                while (charDecryptIndex < encodedName.length())
                {
                    int charDecryptR2 = encodedName.charAt(charDecryptIndex);
                    if (charDecryptR2 <= 127 && charDecryptR2 >= 33)
                    {
                        charDecryptR2 -= 37;
                        int wrapped = charDecryptR2 % 94;
                        if (wrapped < 0)
                        {
                            wrapped += 94;
                        }
                        charDecryptR2 = wrapped + 33;
                    }
                    charDecryptArray[charDecryptIndex++] = (char) charDecryptR2;
                }

                subString1 = new String(charDecryptArray);

                return subString1;
            }
        }
        return subString1;
    }

    // binary search for the interval whose start is at or before key
    public static final int findLazyIndex(int key, LazyLayoutItem intervals)
    {
        // An empty collection gives high = -1, so the loop is skipped and 0 is returned; a single
        // item also returns 0 without reading any start.
        int high = intervals.size - 1;
        int low  = 0;

        while (low < high)
        {
            // The midpoint is written as low plus half the span so that low + high cannot overflow
            // int.
            int      middle      = (high - low) / 2 + low;
            Object[] items       = intervals.items;
            // Field u is read as each item's start; the search only holds if starts ascend with
            // index.
            int      middleStart = ((androidx.compose.foundation.lazy.layout.cD) items[middle]).u;
            if (middleStart != key)
            {
                // A start past key means the answer lies strictly left of middle.
                if (middleStart >= key)
                {
                    high = middle - 1;
                    continue;
                }
                // Inside the loop middle < high, so low = middle + 1 is still a valid index for
                // the lookup below.
                low = middle + 1;
                // If the next start is still at or below key, the search goes right; otherwise
                // middle is the last start at or below key. Example: starts 0, 5, 10, 15 and key 7
                // give middle 1 (start 5); the next start, 10, exceeds 7, so 1 is returned.
                if (key >= ((androidx.compose.foundation.lazy.layout.cD) items[low]).u)
                {
                    continue;
                }
            }
            // Reached on an exact match, or when the item after middle starts past key.
            low = middle;
            break;
        }

        // A key below the first start still yields 0, not a not-found value. Trace with starts 0,
        // 5 and key -1: middle 0 has start 0 > -1, high becomes -1, the loop ends and 0 is
        // returned.
        return low;
    }

    /**
     * Attaches one ViewTagHolder per view under R.id.i6e on first use, so later calls on the same
     * view return that same holder; any other type stored under that id makes the cast throw
     * ClassCastException.
     */
    public static final ViewTagHolder getOrCreateViewTag(View view)
    {
        ViewTagHolder tag = (ViewTagHolder) view.getTag(R.id.i6e);
        if (tag == null)
        {
            tag = new ViewTagHolder();
            view.setTag(R.id.i6e, tag);
        }

        return tag;
    }
}
