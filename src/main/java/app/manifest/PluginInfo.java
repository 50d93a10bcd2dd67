package app.manifest;

import app.lazy.CommonUtils;

import app.offline.GarveFenHelper;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.json4.JsonArrayAccessor;
import app.json4.JsonArrayWrapper;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;

import app.util5.FileUtils;

import app.room.util.AppUtils;

import unnamed.TypeCasts;

/**
 * Plugin metadata read from static fields of a plugin class. valid is true only for instances
 * built by the six-argument constructor; every load failure yields the empty, invalid instance.
 */
public final class PluginInfo {

    public final boolean valid;
    public final String name;
    public final String title;
    public final String subtitle;
    /**
     * Holds Integer indices; toBundle encodes them with AppUtils.encodeIndexBitmask.
     */
    public final List numbers;
    /**
     * Holds SwitchEntry items, one per permission entry, with the grant state.
     */
    public final List permissions;
    /**
     * Holds FlagEntry items, one per provider entry, enabled when the provider class is present.
     */
    public final List permissionEntries;

    public PluginInfo() {
        this.valid = false;
        this.name = ReviewConfig.decodeString("");
        this.title = ReviewConfig.decodeString("");
        this.subtitle = ReviewConfig.decodeString("");
        this.numbers = Collections.emptyList();
        this.permissions = Collections.emptyList();
        this.permissionEntries = Collections.emptyList();
    }

    public PluginInfo(String name, String title, String subtitle,
                       ArrayList numbers, ArrayList permissions, ArrayList permissionEntries) {
        this.valid = true;
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.numbers = numbers;
        this.permissions = permissions;
        this.permissionEntries = permissionEntries;
    }

    /**
     * Never returns null. Returns an invalid instance when the class is absent, when any step
     * throws, or when the name, title or formatted date comes out empty.
     */
    public static PluginInfo loadFromClass(Context context, String className) {
        if (!GarveFenHelper.isClassPresent(className)) {
            return new PluginInfo();
        } else {
            try {
                Class plugin = Class.forName(className);

                String key0 = ReviewConfig.decodeString("WHOcQSHYPIcREQI");
                Object nameField = GarveFenHelper.readStaticField(plugin, key0);
                String defName = ReviewConfig.decodeString("");
                String nameValue = TypeCasts.asString(nameField);
                if (nameValue == null) {
                    nameValue = defName;
                }

                String key1 = ReviewConfig.decodeString("WHOcZIVWMSR");
                Object titleField = GarveFenHelper.readStaticField(plugin, key1);
                String defTitle = ReviewConfig.decodeString("");
                String titleValue = TypeCasts.asString(titleField);
                if (titleValue == null) {
                    titleValue = defTitle;
                }

                String key2 = ReviewConfig.decodeString("WHOcFYMPHcXMQIcQMPPMW");
                Object timestampField = GarveFenHelper.readStaticField(plugin, key2);
                // 0L is passed as the fallback, so a missing timestamp does not fail the load on
                // its own.
                long timestamp = TypeCasts.asLong(timestampField, 0L);
                Date date = new Date(timestamp);
                String dateText = FileUtils.formatDate(date);

                String key3 = ReviewConfig.decodeString("WHOcGETEFMPMXMIW");
                Object indexListField = GarveFenHelper.readStaticField(plugin, key3);
                JsonArrayAccessor indexArray = TypeCasts.asJsonArray(indexListField, true);

                ArrayList indices = new ArrayList();

                // Null entries are skipped, so indices can be shorter than the source array.
                for (int i = 0; i < indexArray.length(); ++i) {
                    Integer obj = indexArray.getInt(i);
                    if (obj != null) {
                        indices.add(obj);
                    }
                }

                // Each character code c in 0x21..0x7f becomes 0x21 + ((c - 0x25) mod 94), so codes
                // 0x21..0x24 wrap to the top of the range; other characters are kept. The same
                // rule builds the other keys in this class.
                char[] chars05 = new char[] {(char)'W', (char)'H', (char)'O', (char)'c', (char)'T', (char)'I', (char)'V', (char)'Q', (char)'M', (char)'W', (char)'W', (char)'M', (char)'S', (char)'R', (char)'W'};
                for (int i = 0; i < chars05.length; i++) {
                    int c = chars05[ i ];

                    if (c <= 0x7f && c >= 0x21) {
                        c += -0x25;
                        int num01 = c;
                        int den01 = 94;
                        int r = num01 % den01;

                        if (r < 0) {
                            r += den01;
                        }

                        c = r + 0x21;
                    }

                    chars05[ i ] = (char) c;
                }

                String key4 = new String(chars05);
                Object permissionsArrayField = GarveFenHelper.readStaticField(plugin, key4);
                JsonArrayAccessor permissionsArray = TypeCasts.asJsonArray(permissionsArrayField, true);
                ArrayList permissions = new ArrayList();

                for (int i = 0; i < permissionsArray.length(); ++i) {
                    JsonObject2 permissionObj = permissionsArray.getObjectAt(i);
                    // Entries that are not objects are skipped.
                    if (permissionObj != null) {
                        String key5 = ReviewConfig.decodeString("reqi");
                        String defKey5 = ReviewConfig.decodeString("");
                        String permissionName = permissionObj.getString(key5, defKey5);
                        String key6 = ReviewConfig.decodeString("texl");
                        String defKey6 = ReviewConfig.decodeString("");
                        String permissionString = permissionObj.getString(key6, defKey6);
                        PackageManager mgr = context.getPackageManager();
                        // checkPermission returns PackageManager.PERMISSION_GRANTED (0) when the
                        // app holds the permission; the state is captured once, at load time.
                        int granted = mgr.checkPermission(permissionString, context.getPackageName());
                        boolean isGranted = granted == 0;
                        permissions.add(new SwitchEntry(permissionName, isGranted));
                    }
                }

                char[] chars11 = new char[] {(char)'W', (char)'H', (char)'O', (char)'c', (char)'H', (char)'I', (char)'T', (char)'I', (char)'R', (char)'H', (char)'I', (char)'R', (char)'G', (char)'M', (char)'I', (char)'W'};
                for (int i = 0; i < chars11.length; i++) {
                    int c = chars11[ i ];

                    if (c <= 0x7f && c >= 0x21) {
                        int a = c + (-0x25);
                        int rm = a % 0x5e;
                        if (rm < 0) rm += 0x5e;
                        c = 0x21 + rm;
                        chars11[ i ] = (char) c;
                        continue;
                    }

                    chars11[ i ] = (char) c;
                }

                String key7 = new String(chars11);
                Object providersArrayField = GarveFenHelper.readStaticField(plugin, key7);
                JsonArrayAccessor providersArray = TypeCasts.asJsonArray(providersArrayField, true);
                ArrayList providerArray = new ArrayList();

                for (int i = 0; i < providersArray.length(); ++i) {
                    JsonObject2 providerObj = providersArray.getObjectAt(i);
                    if (providerObj != null) {
                        String key8 = ReviewConfig.decodeString("reqi");
                        String defKey8 = ReviewConfig.decodeString("");
                        String providerName = providerObj.getString(key8, defKey8);
                        String key9 = ReviewConfig.decodeString("texl");
                        String defKey9 = ReviewConfig.decodeString("");
                        String providerClassName = providerObj.getString(key9, defKey9);
                        // A provider counts as available only if its class can be found at load
                        // time.
                        boolean available = GarveFenHelper.isClassPresent(providerClassName);
                        providerArray.add(new FlagEntry(providerName, available));
                    }
                }

                // All three texts must be non-empty for a valid result; the index, permission and
                // provider lists may be empty.
                if (!nameValue.isEmpty() && !titleValue.isEmpty() && !dateText.isEmpty()) {
                    return new PluginInfo(nameValue, titleValue, dateText, indices, permissions, providerArray);
                } else {
                    return new PluginInfo();
                }
            } catch (Throwable t) {
                return new PluginInfo();
            }
        }
    }

    /**
     * Writes only present values: blank texts, an empty index list and lists with no enabled
     * entries are left out, so the result can be an empty object.
     */
    public final JsonObjectWrapper toBundle() {
        JsonObjectWrapper metadata = JsonObjectWrapper.empty();

        String nameValue = this.name;
        if (!CommonUtils.isBlank(nameValue)) {
            char[] chars01 = new char[] {(char)'r', (char)'e', (char)'q', (char)'i'};
            for (int i = 0; i < chars01.length; i++) {
                int c = chars01[i];

                if (c <= 127 && c >= 33) {
                    int num = c;
                    int den = 37;

                    int t = num + (-den);

                    int den02 = 94;
                    int r = t % den02;

                    if (r < 0) {
                        t = r + den02;
                    } else {
                        t = r;
                    }

                    c = 33 + t;

                    chars01[i] = (char) c;
                    continue;
                }

                chars01[i] = (char) c;
            }

            String key0 = new String(chars01);
            metadata.putString(key0, nameValue);
        }

        String titleValue = this.title;
        if (!CommonUtils.isBlank(titleValue)) {
            char[] chars02 = new char[] {(char)'z', (char)'i', (char)'v', (char)'w', (char)'m', (char)'s', (char)'r'};

            for (int i = 0; i < chars02.length; i++) {
                int c = chars02[ i ];

                if (c <= 0x7f && c >= 0x21) {
                    c += -0x25;

                    int r = c % 0x5e;
                    if (r < 0) {
                        r += 0x5e;
                    }

                    c = 0x21 + r;
                }

                chars02[ i ] = (char) c;
            }

            String key1 = new String(chars02);
            metadata.putString(key1, titleValue);
        }

        String subtitleValue = this.subtitle;
        if (!CommonUtils.isBlank(subtitleValue)) {
            char[] chars03 = new char[] {(char)'f', (char)'y', (char)'m', (char)'p', (char)'h', (char)'H', (char)'e', (char)'x', (char)'i'};
            for (int i = 0; i < chars03.length; i++) {
                int val = chars03[ i ];

                if (val <= 0x7f && val >= 0x21) {
                    val += -0x25;

                    int r = val % 0x5e;
                    if (r < 0) {
                        r += 0x5e;
                    }

                    val = 0x21 + r;
                }

                chars03[ i ] = (char) val;
            }

            String key2 = new String(chars03);
            metadata.putString(key2, subtitleValue);
        }

        List indexList = this.numbers;

        // encodeIndexBitmask runs only for a non-empty list.
        if (!indexList.isEmpty()) {
            String encoded = AppUtils.encodeIndexBitmask(indexList);

            char[] chars04 = new char[] {(char)'g', (char)'e', (char)'t', (char)'e', (char)'f', (char)'m', (char)'p', (char)'m', (char)'x', (char)'m', (char)'i', (char)'w'};
            for (int i = 0; i < chars04.length; i++) {
                int c = chars04[ i ];

                if (c <= 0x7f && c >= 0x21) {
                    int rm;

                    rm = (c - 0x25) % 0x5e;

                    if (rm < 0) {
                        rm += 0x5e;
                    }

                    int newChar = rm + 0x21;
                    c = newChar;
                }

                chars04[ i ] = (char) c;
            }

            String key3 = new String(chars04);

            metadata.putString(key3, encoded);
        }

        JsonArrayWrapper permissionsArray = JsonArrayWrapper.empty();

        // The casts assume permissions holds NamedSwitch items and permissionEntries NamedFlag
        // items; anything else throws ClassCastException.
        for (Object item : this.permissions) {
            NamedSwitch permission = (NamedSwitch) item;

            if (permission.isEnabled()) {
                String name2 = permission.getName();

                synchronized (permissionsArray) {
                    permissionsArray.addValue(name2);
                }
            }
        }

        // The key is added only when at least one permission was granted.
        if (permissionsArray.length() > 0) {
            char[] chars05 = new char[] {(char)'t', (char)'i', (char)'v', (char)'q', (char)'m', (char)'w', (char)'w', (char)'m', (char)'s', (char)'r', (char)'w'};
            for (int i = 0; i < chars05.length; i++) {
                int c = chars05[ i ];

                if (c <= 0x7f && c >= 0x21) {
                    c += -0x25;

                    int z = 0x5e;
                    int rem = c % z;

                    if (rem < 0) {
                        rem += z;
                    }

                    c = rem + 0x21;
                }

                chars05[ i ] = (char) c;
            }

            String key4 = new String(chars05);
            metadata.putArray(key4, permissionsArray);
        }

        JsonArrayWrapper flagNames = JsonArrayWrapper.empty();

        for (Object item01 : this.permissionEntries) {
            NamedFlag entry = (NamedFlag) item01;

            if (entry.isEnabled()) {
                String name3 = entry.getName();

                flagNames.addString(name3);
            }
        }

        // The key is added only when at least one provider was available.
        if (flagNames.length() > 0) {
            char[] chars06 = new char[] {(char)'h', (char)'i', (char)'t', (char)'i', (char)'r', (char)'h', (char)'i', (char)'r', (char)'g', (char)'m', (char)'i', (char)'w'};

            for (int i = 0; i < chars06.length; i++) {
                int c = chars06[ i ];

                if (c <= 0x7f && c >= 0x21) {
                    int offset = -0x25;
                    int sum = c + offset;

                    int modulus = 0x5e;
                    sum %= modulus;

                    if (sum < 0) {
                        sum += modulus;
                    }

                    c = 0x21 + sum;
                }

                chars06[ i ] = (char) c;
            }

            String key5 = new String(chars06);

            metadata.putArray(key5, flagNames);
        }

        return metadata;
    }
}
