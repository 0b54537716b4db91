package com.calvitia.sdk.common;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvitia.sdk.compat.FriendlyObject;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.IntentActions;
import com.calvitia.sdk.context.ProxyIntentInfo;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.proxy.ProxySettings;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.android.content.Ref_Intent;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Helpers that rewrite intents, extras and URIs as they pass between the host and the virtual
 * space. Most methods key their result on the user id passed as i.
 */
public class IntentUtils {
    // Rolling counters updated on most calls
    private static int sCounterA = 1;
    private static int sCounterB;

    // Restores the stored fill-in extras, merged with the base extras, as the intent's extras
    public static void setupExtrasClassLoader(android.content.Intent intent, ClassLoader classLoader) {
        intent.setExtrasClassLoader(classLoader);
        try {
            Bundle extras = intent.getExtras();
            if (((extras == null ? ')' : 'W') != ')')) {
                int i = sCounterB + 33;
                sCounterA = i % 128;
                int i2 = i % 2;
                // These keys are the ones putLaunchExtras writes.
                Bundle bundle = extras.getBundle("_calvitia_fill_in_");
                Bundle bundle2 = extras.getBundle("_calvitia_base_");
                if (!((bundle != null ? (char) 'B' : 'I') == 'I' && (bundle2 == null))) {
                    if (bundle != null) {
                        int i3 = sCounterA + 13;
                        sCounterB = i3 % 128;
                        if (!(i3 % 2 != 0)) {
                            bundle.setClassLoader(classLoader);
                        } else {
                            bundle.setClassLoader(classLoader);
                            throw null;
                        }
                    }
                    if (bundle2 != null) {
                        bundle2.setClassLoader(classLoader);
                    }
                    // When both bundles exist, base entries are copied into the fill-in bundle, so
                    // base values win on a key clash.
                    if (((bundle == null || !(bundle2 != null)) ? 'S' : ' ') == ' ') {
                        bundle.putAll(bundle2);
                    }
                    // The fill-in bundle is used when present; the base bundle alone is used only
                    // when there is no fill-in bundle.
                    if (bundle != null) {
                        bundle2 = bundle;
                    }
                    // Replacing the whole extras drops the wrapper keys, such as the options,
                    // caller token and request code.
                    intent.replaceExtras(bundle2);
                }
            }
        } catch (Throwable th) {
            // A failure is only printed. The intent keeps whatever extras it had at that point.
            th.printStackTrace();
        }
        int i4 = sCounterB + 111;
        sCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Nests the caller's extras under "_calvitia_fill_in_" and adds options, the caller token and the
     * request code. setupExtrasClassLoader restores the nested extras.
     */
    public static void putLaunchExtras(android.content.Intent intent, IBinder iBinder, int requestCode, Bundle bundle) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            intent.replaceExtras((Bundle) null);
            // The extras snapshot taken above is stored as one nested bundle, so it sits beside
            // the SDK keys without mixing with them.
            intent.putExtra("_calvitia_fill_in_", extras);
            int i = sCounterB + 57;
            sCounterA = i % 128;
            int i2 = i % 2;
        }
        if ((bundle == null ? ')' : '^') == '^') {
            intent.putExtra("_calvitia_options_", bundle);
            int i3 = sCounterB + 37;
            sCounterA = i3 % 128;
            int i4 = i3 % 2;
        }
        if ((iBinder == null ? 'Q' : (char) 0) != 'Q') {
            int i5 = sCounterA + 3;
            sCounterB = i5 % 128;
            if (i5 % 2 != 0) {
                MethodDef<Void> putExtra = Ref_Intent.putExtra;
                Object[] args = new Object[2];
                args[0] = "_calvitia_caller_act_";
                args[1] = iBinder;
                putExtra.invoke(intent, args);
            } else {
                // A binder value has no public Intent.putExtra overload, so it goes through the
                // reflective method.
                Ref_Intent.putExtra.invoke(intent, "_calvitia_caller_act_", iBinder);
            }
            // The request code is written only when a caller token is given.
            intent.putExtra("_calvitia_request_code_", requestCode);
        }
    }

    /**
     * Returns true when both intents agree on action, data, type, effective package, component and
     * categories, and false at the first difference. It also returns true when either intent is
     * null.
     */
    public static boolean isDifferentFilter(android.content.Intent intent, Intent intent2) {
        if (intent == null || intent2 == null) {
            return true;
        }
        if (!FriendlyObject.areEqual(intent.getAction(), intent2.getAction())) {
            int i = sCounterA;
            int i2 = i + 91;
            sCounterB = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i + 7;
            sCounterB = i4 % 128;
            if (!(i4 % 2 != 0)) {
                return false;
            }
            throw null;
        } else if (!FriendlyObject.areEqual(intent.getData(), intent2.getData())) {
            int i5 = sCounterA + 21;
            sCounterB = i5 % 128;
            int i6 = i5 % 2;
            return false;
        } else if (!FriendlyObject.areEqual(intent.getType(), intent2.getType())) {
            return false;
        } else {
            // The effective package is the explicit package, or else the component's package. For
            // example, no package and component com.a/.Main gives "com.a".
            String packageName = intent.getPackage();
            if (((packageName != null || intent.getComponent() == null) ? 'A' : '2') != 'A') {
                int i7 = sCounterB + 83;
                sCounterA = i7 % 128;
                int i8 = i7 % 2;
                packageName = intent.getComponent().getPackageName();
                if (i8 == 0) {
                    int i14 = 12 / 0;
                }
            }
            String packageName2 = intent2.getPackage();
            if (packageName2 == null && intent2.getComponent() != null) {
                packageName2 = intent2.getComponent().getPackageName();
            }
            if (!FriendlyObject.areEqual(packageName, packageName2)) {
                int i9 = sCounterA + 29;
                sCounterB = i9 % 128;
                int i15 = i9 % 2;
                return false;
            } else if (((!FriendlyObject.areEqual(intent.getComponent(), intent2.getComponent())) ? 'H' : ':') != ':') {
                int i10 = sCounterA + 121;
                sCounterB = i10 % 128;
                int i11 = i10 % 2;
                return false;
            } else {
                if ((!FriendlyObject.areEqual(intent.getCategories(), intent2.getCategories()) ? (char) 1 : 0) == 1) {
                    int i12 = sCounterB + 31;
                    sCounterA = i12 % 128;
                    int i13 = i12 % 2;
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Intents with a reserved action are returned unchanged. Any other intent is copied into a new
     * one that carries only data, type, categories and a proxy action, and the original is stored
     * inside it.
     */
    public static android.content.Intent cloneForHost(android.content.Intent intent, int i) {
        int i2 = sCounterA + 47;
        sCounterB = i2 % 128;
        int i3 = i2 % 2;
        if (!(intent.getAction() != null && IntentActions.isReservedAction(intent.getAction()))) {
            android.content.Intent intent2 = new android.content.Intent();
            // Both values are set in one call because setting either one alone clears the other.
            intent2.setDataAndType(intent.getData(), intent.getType());
            Set<String> categories = intent.getCategories();
            if (categories != null) {
                int i4 = sCounterB + 47;
                sCounterA = i4 % 128;
                if ((i4 % 2 == 0 ? 'E' : 'Y') != 'Y') {
                    categories.iterator();
                    throw null;
                }
                Iterator<String> iterator2 = categories.iterator();
                while (!(!iterator2.hasNext())) {
                    int i5 = sCounterA + 43;
                    sCounterB = i5 % 128;
                    if (!(i5 % 2 != 0)) {
                        intent2.addCategory(iterator2.next());
                    } else {
                        intent2.addCategory(iterator2.next());
                        throw null;
                    }
                }
            }
            android.content.ComponentName component = intent.getComponent();
            String str = intent.getPackage();
            if (component != null) {
                int i6 = sCounterA + 15;
                sCounterB = i6 % 128;
                int i7 = i6 % 2;
                // Explicit intents get a per-component action. Their package falls back to the
                // component's package.
                intent2.setAction(componentAction(component, i));
                if (str == null) {
                    str = component.getPackageName();
                }
                // setData(null) also clears the type, so a component-targeted clone resolves by
                // action only.
                intent2.setData(null);
            } else {
                // Implicit intents keep their action, mapped for user i.
                intent2.setAction(IntentActions.toProxyAction(intent.getAction(), i));
            }
            // The original intent and package go into the clone so the receiving side can recover
            // them.
            new ProxyIntentInfo(i, intent, str).writeTo(intent2);
            return intent2;
        }
        int i8 = sCounterA + 7;
        sCounterB = i8 % 128;
        int i9 = i8 % 2;
        return intent;
    }

    // Rewrites the data, clip data and output/stream extras to converted URIs
    public static android.content.Intent fixUriPermissions(int i, android.content.Intent intent, ComponentName componentName) {
        int i2 = sCounterA + 65;
        sCounterB = i2 % 128;
        int i3 = i2 % 2;
        Uri data = intent.getData();
        if (data != null) {
            intent.setDataAndType(convertUri(i, data, componentName), intent.getType());
        }
        if (Build.VERSION.SDK_INT >= 16) {
            int i10 = sCounterA + 19;
            sCounterB = i10 % 128;
            int i11 = i10 % 2;
            if (intent.getClipData() != null) {
                int i4 = sCounterA + 89;
                sCounterB = i4 % 128;
                int i12 = i4 % 2;
                ClipData clipData = intent.getClipData();
                if (clipData.getItemCount() >= 0) {
                    int i5 = sCounterB + 15;
                    sCounterA = i5 % 128;
                    ClipData.Item itemAt;
                    if (i5 % 2 == 0) {
                        itemAt = clipData.getItemAt(1);
                    } else {
                        itemAt = clipData.getItemAt(0);
                    }
                    Uri uri = itemAt.getUri();
                    if (uri != null) {
                        Uri converted = convertUri(i, uri, componentName);
                        // The check is by reference, because convertUri returns the same instance
                        // when it changes nothing. If the first item's URI is kept, the clip data
                        // is left untouched, including the later items.
                        if (converted != uri) {
                            ClipData clipData2 = new ClipData(clipData.getDescription(), new ClipData.Item(itemAt.getText(), itemAt.getHtmlText(), itemAt.getIntent(), converted));
                            // Item 0 is already converted, so the copy starts at index 1.
                            for (int i6 = 1; i6 < clipData.getItemCount(); i6++) {
                                ClipData.Item itemAt3 = clipData.getItemAt(i6);
                                Uri uri4 = itemAt3.getUri();
                                if (uri4 != null) {
                                    uri4 = convertUri(i, uri4, componentName);
                                    int i7 = sCounterA + 53;
                                    sCounterB = i7 % 128;
                                    int i8 = i7 % 2;
                                }
                                clipData2.addItem(new ClipData.Item(itemAt3.getText(), itemAt3.getHtmlText(), itemAt3.getIntent(), uri4));
                            }
                            intent.setClipData(clipData2);
                        }
                    }
                }
            }
        }
        // "output" may hold a single Uri or a list of them.
        if ((!intent.hasExtra("output") ? 'V' : 'B') == 'B') {
            Object obj2 = intent.getExtras().get("output");
            if (!(obj2 instanceof Uri)) {
                if (obj2 instanceof ArrayList) {
                    List list = (List) obj2;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Conversion stops at the first non-Uri element, so only leading Uris are
                        // kept. For example, [u1, u2, "x", u3] becomes [c1, c2].
                        if (!(next instanceof Uri)) {
                            break;
                        }
                        arrayList.add(convertUri(i, (Uri) next, componentName));
                    }
                    // An empty result leaves the original extra in place.
                    if (!arrayList.isEmpty()) {
                        intent.putParcelableArrayListExtra("output", arrayList);
                    }
                }
            } else {
                intent.putExtra("output", convertUri(i, (Uri) obj2, componentName));
            }
        }
        if ((intent.hasExtra("android.intent.extra.STREAM") ? '\"' : '(') == '\"') {
            int i9 = sCounterA + 51;
            sCounterB = i9 % 128;
            Object obj3 = intent.getExtras().get("android.intent.extra.STREAM");
            if (!(i9 % 2 == 0)) {
                boolean isUri = obj3 instanceof Uri;
                int i13 = 29 / 0;
                if (isUri) {
                    intent.putExtra("android.intent.extra.STREAM", convertUri(i, (Uri) obj3, componentName));
                    return intent;
                }
            } else if (obj3 instanceof Uri) {
                intent.putExtra("android.intent.extra.STREAM", convertUri(i, (Uri) obj3, componentName));
                return intent;
            }
            // Lists follow the same rule as "output": conversion stops at the first non-Uri, and
            // an empty result changes nothing.
            if (obj3 instanceof ArrayList) {
                ArrayList arrayList4 = (ArrayList) obj3;
                ArrayList arrayList5 = new ArrayList();
                for (Object obj5 : arrayList4) {
                    if (!(obj5 instanceof Uri)) {
                        break;
                    }
                    arrayList5.add(convertUri(i, (Uri) obj5, componentName));
                }
                if (!arrayList5.isEmpty()) {
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList5);
                }
                return intent;
            }
        }
        return intent;
    }

    /**
     * Builds the proxy action for an explicit component from its package and class name.
     */
    public static String componentAction(android.content.ComponentName componentName, int i) {
        int i2 = sCounterB + 15;
        sCounterA = i2 % 128;
        int i3 = i2 % 2;
        String buildProxyAction = buildProxyAction(componentName.getPackageName(), componentName.getClassName(), i);
        int i4 = sCounterB + 7;
        sCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            return buildProxyAction;
        }
        throw null;
    }

    public static String getTaskAffinityKey(android.content.pm.ActivityInfo activityInfo) {
        int i = sCounterB;
        int i2 = i + 115;
        sCounterA = i2 % 128;
        if (((i2 % 2 != 0) ? activityInfo.launchMode == 3 : activityInfo.launchMode == 2)) {
            return "-OnlyOneInst-" + activityInfo.packageName + "/" + activityInfo.name;
        }
        // The activity's own affinity wins. When only the application has one, the key is the
        // empty string.
        String taskAffinity = activityInfo.taskAffinity;
        if (taskAffinity != null || activityInfo.applicationInfo.taskAffinity != null) {
            if (taskAffinity != null) {
                return taskAffinity;
            }
            return "";
        }
        // With no affinity at either level, the package name is the key.
        String packageName = activityInfo.packageName;
        int i3 = i + 111;
        sCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            return packageName;
        }
        throw null;
    }

    /**
     * Returns the same instance whenever nothing is rewritten; fixUriPermissions relies on that
     * reference check.
     */
    public static Uri convertUri(int i, Uri uri, ComponentName componentName) {
        int i2 = sCounterA + 99;
        sCounterB = i2 % 128;
        int i3 = i2 % 2;
        if ((TextUtils.equals(uri.getScheme(), "file"))) {
            // File URIs are rebuilt from the path that Native.ActionBar returns.
            return Uri.fromFile(new File(Native.ActionBar(uri.getPath())));
        }
        // Schemes other than file and content pass through unchanged.
        if (!TextUtils.equals(uri.getScheme(), "content")) {
            int i4 = sCounterB + 55;
            int i5 = sCounterA = i4 % 128;
            int i6 = i5 + 25;
            sCounterB = i6 % 128;
            if (i6 % 2 == 0) {
                return uri;
            }
            throw null;
        }
        String authority = uri.getAuthority();
        if (authority == null) {
            return uri;
        }
        // The media, telephony, media documents, contacts and own cp_proxy authorities are
        // returned unchanged.
        if (!authority.equals("media") && !authority.equals("telephony")) {
            int i7 = sCounterA + 101;
            sCounterB = i7 % 128;
            boolean isMediaDocuments = authority.equals("com.android.providers.media.documents");
            if (i7 % 2 != 0) {
                int i13 = 71 / 0;
            }
            if (!isMediaDocuments && !authority.equals(HostContext.getPackageName() + ".cp_proxy")) {
                int i9 = sCounterB + 93;
                sCounterA = i9 % 128;
                if (i9 % 2 == 0) {
                    authority.equals("com.android.contacts");
                    throw null;
                }
                if (!authority.equals("com.android.contacts")) {
                    // The authority is looked up for user i first. A provider that only the host
                    // resolves is reached directly, so its URI stays as is.
                    ProviderInfo resolveContentProvider = VirtualPackageManagerService.getDefault().resolveContentProvider(authority, 0, i);
                    if (((resolveContentProvider == null ? 'D' : '6') != '6')) {
                        int i10 = sCounterA + 57;
                        sCounterB = i10 % 128;
                        int i11 = i10 % 2;
                        resolveContentProvider = HostPackageManager.get().resolveContentProvider(authority, 0);
                        if ((resolveContentProvider != null)) {
                            return uri;
                        }
                    }
                    // An authority that neither side knows is left unchanged.
                    if (resolveContentProvider == null) {
                        return uri;
                    }
                    // Only providers inside the virtual space get a proxy URI.
                    return componentName != null
                            ? ContentProviderProxyUtils.buildContentProxyUri(i, authority, uri)
                            : ContentProviderProxyUtils.buildContentProxyUri(i, authority, uri);
                }
            }
        }
        int i8 = sCounterB + 3;
        sCounterA = i8 % 128;
        if (i8 % 2 != 0) {
            return uri;
        }
        throw null;
    }

    /**
     * Builds "_calvitia_<user>_<hostPkg>_<pkg>_<class>" in user mode, otherwise the same string
     * without the user. For example, user 2 and com.a/com.a.Main with host package H give
     * "_calvitia_2_H_com.a_com.a.Main".
     */
    public static String buildProxyAction(String str, String str2, int i) {
        int i2 = sCounterA + 81;
        sCounterB = i2 % 128;
        int i3 = i2 % 2;
        if (ProxySettings.getUserMode() != 0) {
            return String.format(Locale.getDefault(), "_vlite_%d_%s_%s_%s", Integer.valueOf(i), VirtualPackageManagerService.getDefault().getHostPackageName(str), str, str2);
        }
        int i4 = sCounterB + 95;
        sCounterA = i4 % 128;
        int i6 = i4 % 2;
        String string = String.format("_vlite_%s_%s_%s", VirtualPackageManagerService.getDefault().getHostPackageName(str), str, str2);
        int i5 = sCounterA + 7;
        sCounterB = i5 % 128;
        if (i5 % 2 == 0) {
            return string;
        }
        throw null;
    }
}
