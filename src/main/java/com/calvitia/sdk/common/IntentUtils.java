/*
 * Translates intents between apps in the virtual space and the host system. cloneForHost builds a
 * host copy whose action encodes either the target component or a mapped action for a user id,
 * with the original attached through ProxyIntentInfo. componentAction and buildProxyAction produce
 * those action strings. fixUriPermissions runs each URI in the data, clip data, output and stream
 * extras through convertUri. putLaunchExtras packs launch extras under marker keys and
 * setupExtrasClassLoader unpacks them. isDifferentFilter compares intents field by field, and
 * getTaskAffinityKey derives a task grouping key for an activity.
 */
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
 * space. Most methods key their result on the user id passed as userId.
 */
public class IntentUtils {
    // Rolling counters updated on most calls
    private static int sCounterA = 1;
    private static int sCounterB;

    // Restores the stored fill-in extras, merged with the base extras, as the intent's extras
    public static void setupExtrasClassLoader(Intent intent, ClassLoader classLoader) {
        intent.setExtrasClassLoader(classLoader);
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                sCounterA = (sCounterB + 33) % 128;
                Bundle fillIn = extras.getBundle("_calvitia_fill_in_");
                Bundle base = extras.getBundle("_calvitia_base_");
                // An intent with neither nested bundle keeps its extras untouched.
                if (fillIn != null || base != null) {
                    if (fillIn != null) {
                        int step = sCounterA + 13;
                        sCounterB = step % 128;
                        if (step % 2 == 0) {
                            fillIn.setClassLoader(classLoader);
                        } else {
                            fillIn.setClassLoader(classLoader);
                            throw null;
                        }
                    }
                    if (base != null) {
                        base.setClassLoader(classLoader);
                    }
                    if (fillIn != null && base != null) {
                        // Base entries are copied into the fill-in bundle, so on a shared key the
                        // base value wins; for example, fill-in {a:1} and base {a:2, b:3} give
                        // {a:2, b:3}.
                        fillIn.putAll(base);
                    }
                    if (fillIn != null) {
                        // The merged fill-in bundle becomes the extras when present, otherwise the
                        // base bundle alone does; the outer marker keys disappear either way.
                        base = fillIn;
                    }
                    intent.replaceExtras(base);
                }
            }
        } catch (Throwable e) {
            // Failures are printed and swallowed. Because replaceExtras is the last step, a
            // failure before it leaves the extras unchanged.
            e.printStackTrace();
        }
        sCounterA = (sCounterB + 111) % 128;
    }

    /**
     * Nests the caller's extras under "_calvitia_fill_in_" and adds options, the caller token and the
     * request code. setupExtrasClassLoader restores the nested extras.
     */
    public static void putLaunchExtras(Intent intent, IBinder callerToken, int requestCode, Bundle options) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Extras are cleared before being re-added, so the old bundle ends up only under the
            // fill-in key and not also at the top level.
            intent.replaceExtras((Bundle) null);
            intent.putExtra("_calvitia_fill_in_", extras);
            sCounterA = (sCounterB + 57) % 128;
        }
        if (options != null) {
            intent.putExtra("_calvitia_options_", options);
            sCounterA = (sCounterB + 37) % 128;
        }
        // The request code is only recorded together with a caller token; without a token, neither
        // key is written.
        if (callerToken != null) {
            int step = sCounterA + 3;
            sCounterB = step % 128;
            if (step % 2 != 0) {
                Object[] args = new Object[2];
                args[0] = "_calvitia_caller_act_";
                args[1] = callerToken;
                Ref_Intent.putExtra.invoke(intent, args);
            } else {
                Ref_Intent.putExtra.invoke(intent, "_calvitia_caller_act_", callerToken);
            }
            intent.putExtra("_calvitia_request_code_", requestCode);
        }
    }

    /**
     * Returns true when either intent is null, or when action, data, type, package, component and
     * categories all match. It returns false at the first field that differs.
     */
    public static boolean isDifferentFilter(Intent intent, Intent other) {
        if (intent == null || other == null) {
            return true;
        }
        if (!FriendlyObject.areEqual(intent.getAction(), other.getAction())) {
            sCounterB = (sCounterA + 91) % 128;
            int step = sCounterA + 7;
            sCounterB = step % 128;
            if (step % 2 == 0) {
                return false;
            }
            throw null;
        } else if (!FriendlyObject.areEqual(intent.getData(), other.getData())) {
            sCounterB = (sCounterA + 21) % 128;
            return false;
        } else if (!FriendlyObject.areEqual(intent.getType(), other.getType())) {
            return false;
        } else {
            // A missing package falls back to the component's package, so an intent naming only
            // component com.a/.Main and one with package com.a agree on this step.
            String packageName = intent.getPackage();
            if (packageName == null && intent.getComponent() != null) {
                int step = sCounterB + 83;
                sCounterA = step % 128;
                int parity = step % 2;
                packageName = intent.getComponent().getPackageName();
                if (parity == 0) {
                    int trap = 12 / 0;
                }
            }
            String otherPackageName = other.getPackage();
            if (otherPackageName == null && other.getComponent() != null) {
                otherPackageName = other.getComponent().getPackageName();
            }
            if (!FriendlyObject.areEqual(packageName, otherPackageName)) {
                sCounterB = (sCounterA + 29) % 128;
                return false;
            } else if (!FriendlyObject.areEqual(intent.getComponent(), other.getComponent())) {
                sCounterB = (sCounterA + 121) % 128;
                return false;
            } else {
                if (!FriendlyObject.areEqual(intent.getCategories(), other.getCategories())) {
                    sCounterA = (sCounterB + 31) % 128;
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Reserved actions return the same instance. Any other intent becomes a new Intent carrying
     * only data, type, categories, a rewritten action and what ProxyIntentInfo.writeTo adds;
     * flags, extras and the component are not set on the clone here.
     */
    public static Intent cloneForHost(Intent intent, int userId) {
        sCounterB = (sCounterA + 47) % 128;
        if (!(intent.getAction() != null && IntentActions.isReservedAction(intent.getAction()))) {
            Intent clone = new Intent();
            clone.setDataAndType(intent.getData(), intent.getType());
            Set<String> categories = intent.getCategories();
            if (categories != null) {
                int step = sCounterB + 47;
                sCounterA = step % 128;
                if (step % 2 == 0) {
                    categories.iterator();
                    throw null;
                }
                Iterator<String> iterator = categories.iterator();
                while (iterator.hasNext()) {
                    int loopStep = sCounterA + 43;
                    sCounterB = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        clone.addCategory(iterator.next());
                    } else {
                        clone.addCategory(iterator.next());
                        throw null;
                    }
                }
            }
            ComponentName component = intent.getComponent();
            String packageName = intent.getPackage();
            if (component != null) {
                sCounterB = (sCounterA + 15) % 128;
                // Intent.setData(null) below clears both the data and the type set above, leaving
                // the action built from component and user as the target. The package falls back
                // to the component's package for ProxyIntentInfo.
                clone.setAction(componentAction(component, userId));
                if (packageName == null) {
                    packageName = component.getPackageName();
                }
                clone.setData(null);
            } else {
                // Implicit intents keep their action, mapped for the user.
                clone.setAction(IntentActions.toProxyAction(intent.getAction(), userId));
            }
            new ProxyIntentInfo(userId, intent, packageName).writeTo(clone);
            return clone;
        }
        sCounterB = (sCounterA + 7) % 128;
        return intent;
    }

    // Rewrites the data, clip data and output/stream extras to converted URIs
    public static Intent fixUriPermissions(int userId, Intent intent, ComponentName componentName) {
        sCounterB = (sCounterA + 65) % 128;
        Uri data = intent.getData();
        if (data != null) {
            // setDataAndType is used because setData alone would clear the intent's type.
            intent.setDataAndType(convertUri(userId, data, componentName), intent.getType());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            sCounterB = (sCounterA + 19) % 128;
            if (intent.getClipData() != null) {
                sCounterB = (sCounterA + 89) % 128;
                ClipData clipData = intent.getClipData();
                if (clipData.getItemCount() >= 0) {
                    int step = sCounterB + 15;
                    sCounterA = step % 128;
                    ClipData.Item firstItem;
                    if (step % 2 == 0) {
                        firstItem = clipData.getItemAt(1);
                    } else {
                        firstItem = clipData.getItemAt(0);
                    }
                    Uri uri = firstItem.getUri();
                    if (uri != null) {
                        Uri converted = convertUri(userId, uri, componentName);
                        // This is a reference test. convertUri returns the same instance for URIs
                        // it leaves alone, so the clip data is rebuilt only when the first item's
                        // URI changes.
                        if (converted != uri) {
                            // The new ClipData keeps the original description and the first item's
                            // text, HTML and intent; later items are then appended in order, each
                            // with its URI converted.
                            ClipData convertedClipData = new ClipData(clipData.getDescription(), new ClipData.Item(firstItem.getText(), firstItem.getHtmlText(), firstItem.getIntent(), converted));
                            for (int index = 1; index < clipData.getItemCount(); index++) {
                                ClipData.Item item = clipData.getItemAt(index);
                                Uri itemUri = item.getUri();
                                if (itemUri != null) {
                                    itemUri = convertUri(userId, itemUri, componentName);
                                    sCounterB = (sCounterA + 53) % 128;
                                }
                                convertedClipData.addItem(new ClipData.Item(item.getText(), item.getHtmlText(), item.getIntent(), itemUri));
                            }
                            intent.setClipData(convertedClipData);
                        }
                    }
                }
            }
        }
        // "output" is the key that MediaStore.EXTRA_OUTPUT uses, and it may hold one Uri or a
        // list.
        if (intent.hasExtra("output")) {
            Object output = intent.getExtras().get("output");
            if (!(output instanceof Uri)) {
                if (output instanceof ArrayList) {
                    List list = (List) output;
                    ArrayList convertedUris = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Conversion stops at the first non-Uri entry, so [uriA, "x", uriB]
                        // becomes [converted uriA] and the rest is dropped. If the first entry is
                        // not a Uri, the extra is left unchanged.
                        if (!(next instanceof Uri)) {
                            break;
                        }
                        convertedUris.add(convertUri(userId, (Uri) next, componentName));
                    }
                    if (!convertedUris.isEmpty()) {
                        intent.putParcelableArrayListExtra("output", convertedUris);
                    }
                }
            } else {
                intent.putExtra("output", convertUri(userId, (Uri) output, componentName));
            }
        }
        if (intent.hasExtra("android.intent.extra.STREAM")) {
            int step = sCounterA + 51;
            sCounterB = step % 128;
            Object stream = intent.getExtras().get("android.intent.extra.STREAM");
            if (step % 2 != 0) {
                boolean isUri = stream instanceof Uri;
                int trap = 29 / 0;
                if (isUri) {
                    intent.putExtra("android.intent.extra.STREAM", convertUri(userId, (Uri) stream, componentName));
                    return intent;
                }
            } else if (stream instanceof Uri) {
                intent.putExtra("android.intent.extra.STREAM", convertUri(userId, (Uri) stream, componentName));
                return intent;
            }
            // A list of streams follows the same rule as output: conversion stops at the first
            // non-Uri item, and an empty result keeps the original extra.
            if (stream instanceof ArrayList) {
                ArrayList streams = (ArrayList) stream;
                ArrayList convertedStreams = new ArrayList();
                for (Object item : streams) {
                    if (!(item instanceof Uri)) {
                        break;
                    }
                    convertedStreams.add(convertUri(userId, (Uri) item, componentName));
                }
                if (!convertedStreams.isEmpty()) {
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", convertedStreams);
                }
                return intent;
            }
        }
        return intent;
    }

    /**
     * Delegates to buildProxyAction with the component's package and class, so the action is
     * distinct per component and, in user mode, per user.
     */
    public static String componentAction(ComponentName componentName, int userId) {
        sCounterA = (sCounterB + 15) % 128;
        String action = buildProxyAction(componentName.getPackageName(), componentName.getClassName(), userId);
        int step = sCounterB + 7;
        sCounterA = step % 128;
        if (step % 2 != 0) {
            return action;
        }
        throw null;
    }

    public static String getTaskAffinityKey(ActivityInfo activityInfo) {
        int state = sCounterB;
        int step = state + 115;
        sCounterA = step % 128;
        if (step % 2 != 0 ? activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE : activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Such an activity gets a key of its own from package and class, for example
            // -OnlyOneInst-com.a/com.a.Main.
            return "-OnlyOneInst-" + activityInfo.packageName + "/" + activityInfo.name;
        }
        String taskAffinity = activityInfo.taskAffinity;
        // The activity's own affinity wins. When only the application declares one, the key is the
        // empty string; with neither, the package name is the key.
        if (taskAffinity != null || activityInfo.applicationInfo.taskAffinity != null) {
            if (taskAffinity != null) {
                return taskAffinity;
            }
            return "";
        }
        String packageName = activityInfo.packageName;
        int check = state + 111;
        sCounterA = check % 128;
        if (check % 2 != 0) {
            return packageName;
        }
        throw null;
    }

    /**
     * File URIs have their path mapped through Native.ActionBar. Content URIs are wrapped in a
     * per-user proxy URI only when the virtual package manager resolves their authority. Other
     * schemes, a null authority, and the media, telephony, media-documents, own .cp_proxy and
     * contacts authorities come back unchanged.
     */
    public static Uri convertUri(int userId, Uri uri, ComponentName componentName) {
        sCounterB = (sCounterA + 99) % 128;
        if (TextUtils.equals(uri.getScheme(), "file")) {
            return Uri.fromFile(new File(Native.ActionBar(uri.getPath())));
        }
        if (!TextUtils.equals(uri.getScheme(), "content")) {
            sCounterA = (sCounterB + 55) % 128;
            int step = sCounterA + 25;
            sCounterB = step % 128;
            if (step % 2 == 0) {
                return uri;
            }
            throw null;
        }
        String authority = uri.getAuthority();
        if (authority == null) {
            return uri;
        }
        if (!authority.equals("media") && !authority.equals("telephony")) {
            int step = sCounterA + 101;
            sCounterB = step % 128;
            boolean isMediaDocuments = authority.equals("com.android.providers.media.documents");
            if (step % 2 != 0) {
                int trap = 71 / 0;
            }
            // URIs already under the host's own .cp_proxy authority pass through unchanged.
            if (!isMediaDocuments && !authority.equals(HostContext.getPackageName() + ".cp_proxy")) {
                int check = sCounterB + 93;
                sCounterA = check % 128;
                if (check % 2 == 0) {
                    authority.equals("com.android.contacts");
                    throw null;
                }
                if (!authority.equals("com.android.contacts")) {
                    // The authority is looked up for the user first. A provider that only the host
                    // resolves is reached directly, so its URI stays as is.
                    ProviderInfo providerInfo = VirtualPackageManagerService.getDefault().resolveContentProvider(authority, 0, userId);
                    if (providerInfo == null) {
                        sCounterB = (sCounterA + 57) % 128;
                        providerInfo = HostPackageManager.get().resolveContentProvider(authority, 0);
                        if (providerInfo != null) {
                            return uri;
                        }
                    }
                    // Neither the virtual space nor the host knows the authority, so the URI is
                    // returned as is.
                    if (providerInfo == null) {
                        return uri;
                    }
                    // Only authorities that the virtual package manager resolves for this user
                    // reach this call.
                    return ContentProviderProxyUtils.buildContentProxyUri(userId, authority, uri);
                }
            }
        }
        int exitStep = sCounterB + 3;
        sCounterA = exitStep % 128;
        if (exitStep % 2 != 0) {
            return uri;
        }
        throw null;
    }

    /**
     * Builds "_vlite_" followed by underscore-joined parts. In user mode (getUserMode not 0) the
     * user id comes first: user 10, host package h, package p and class p.A give
     * _vlite_10_h_p_p.A. Otherwise the result is _vlite_h_p_p.A, with no user id.
     */
    public static String buildProxyAction(String packageName, String className, int userId) {
        sCounterB = (sCounterA + 81) % 128;
        if (ProxySettings.getUserMode() != 0) {
            return String.format(Locale.getDefault(), "_vlite_%d_%s_%s_%s", userId, VirtualPackageManagerService.getDefault().getHostPackageName(packageName), packageName, className);
        }
        sCounterA = (sCounterB + 95) % 128;
        String action = String.format("_vlite_%s_%s_%s", VirtualPackageManagerService.getDefault().getHostPackageName(packageName), packageName, className);
        int step = sCounterA + 7;
        sCounterB = step % 128;
        if (step % 2 == 0) {
            return action;
        }
        throw null;
    }
}
