/*
 * Static helpers for Android work: a network check, sharing text or images through send intents,
 * lookups of the app's own package and installer, and a SHA-1 hex digest of the app's own package
 * file. Several helpers read AndroidSpecificDataHolder.callerActivity, so that field must be set
 * before they are called, while others take the activity as a parameter. A share starts in
 * shareInfo, which picks either WhatsApp image sharing or a plain-text share and then tells an
 * optional callback which one it used. A push-notification registration object is kept in one
 * static field through a getter and setter.
 */
package com.bralanor.platform.androidspecificlibrary.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

/**
 * Class to handle Android specific operations
 *
 */
public class AndroidSpecificUtils {
    /**
     * Shared by the whole process and null until setRegisterPushNotification is called; each later
     * call replaces the stored object.
     */
    private static RegisterPushNotification registerPushNotification = null;

    /**
     * Method to check device connected to network or not
     * 
     * @return true if there is an active, connected network
     */
    public static boolean hasNetwork() {
        // Requires callerActivity to be non-null; otherwise this line throws before any network
        // check happens.
        ConnectivityManager connectivityManager = (ConnectivityManager) AndroidSpecificDataHolder.callerActivity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so null counts as
        // offline.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Shares the image on WhatsApp if an image is given and WhatsApp is
     * installed, otherwise shares the message as plain text.
     */
    public static void shareInfo(final Activity activity, String popupHeader,
            String messageBody, String messageSubject, String imagePath) {
        // Passes a null callback, so nobody is told which share route was taken.
        shareInfo(activity, popupHeader, messageBody, messageSubject,
                imagePath, null);
    }

    /**
     * Shares the image on WhatsApp if an image is given and WhatsApp is
     * installed, otherwise shares the message as plain text. The callback is
     * told which way was used.
     */
    public static void shareInfo(final Activity activity, String popupHeader,
            String messageBody, String messageSubject, String imagePath,
            InvitePlatformCallback callback) {
        // Becomes true only on the WhatsApp branch, and it decides which callback method fires.
        boolean isWhatsapp = false;
        // A null or empty path goes straight to the text share, and so does a path when WhatsApp
        // is missing or disabled. For example, "img.png" with WhatsApp enabled gives an image
        // share.
        if (imagePath != null && !imagePath.isEmpty()) {

            boolean isAppInstalled = appInstalledOrNot(activity,
                    "com.whatsapp");
            if (isAppInstalled) {
                isWhatsapp = true;
                shareImageOnWhatsapp(activity, messageSubject, imagePath,
                        messageBody);
            } else {
                shareInfoWithOther(activity, popupHeader, messageBody,
                        messageSubject);
            }
        } else {
            shareInfoWithOther(activity, popupHeader, messageBody,
                    messageSubject);
        }

        // Runs after startActivity has been issued, so the callback reports the route chosen, not
        // whether the user finished sharing.
        if (callback != null) {
            if (isWhatsapp) {
                callback.invitedThroughWhatsapp();
            } else {
                callback.invitedThroughAndroidShare();
            }
        }
    }

    /**
     * Counts a package as installed only if it is found and also enabled, so a disabled WhatsApp
     * makes the caller fall back to the text share.
     */
    private static boolean appInstalledOrNot(Activity activity,
            String packaeName) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            // Called only so that it throws NameNotFoundException for an absent package, which
            // jumps to the catch; its result is not used.
            pm.getPackageInfo(packaeName, PackageManager.GET_ACTIVITIES);

            ApplicationInfo appInfo = pm.getApplicationInfo(packaeName, 0);
            app_installed = appInfo.enabled;

        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static void shareInfoWithOther(Activity activity,
            String popupHeader, String messageBody, String messageSubject) {

        // Has no package or component set, so the system offers every app that handles plain-text
        // sends.
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain"); // Simple
                                             // text
                                             // type
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, messageSubject);
        // Extra text, which is an intent constant
        sharingIntent.putExtra(Intent.EXTRA_TEXT, messageBody);

        activity.startActivity(sharingIntent);
    }

    private static void shareImageOnWhatsapp(Activity activity, String header,
            String path, String text) {
        // The given path is taken relative to the external storage root, so "pics/a.png" becomes
        // that root plus "/pics/a.png".
        String imagePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + path;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (imagePath != null && !imagePath.isEmpty()) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse(imagePath));
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Limits the send to WhatsApp; the chooser title is the subject that shareInfo passed in
        // as header.
        shareIntent.setPackage("com.whatsapp");

        activity.startActivity(Intent.createChooser(shareIntent, header));
    }

    /**
     * Opens a chooser limited to the installed apps whose package name
     * contains one of the given entries.
     */
    public static void shareInfo(Activity activity, String popupHeader,
            String messageBody, String messageSubject, String[] appsList) {

        // A probe intent used only to list every activity that accepts plain-text sends.
        final Intent sendIntentType = new Intent(Intent.ACTION_SEND);
        sendIntentType.setType("text/plain");

        final PackageManager pManager = activity.getPackageManager();
        final List<ResolveInfo> resInfoList = pManager.queryIntentActivities(
                sendIntentType, 0);

        // When no activity handles plain-text sends, the method does nothing.
        if (resInfoList.size() > 0) {
            final List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
            Intent firstIntent = null;
            ResolveInfo firstResInfo = null;

            // Builds one intent for each pair of activity and list entry where the package name
            // contains the entry as a substring. "android.gm" matches "com.google.android.gm", and
            // an activity matching two entries yields two intents.
            for (int i = 0; i < resInfoList.size(); i++) {
                ResolveInfo resInfo = resInfoList.get(i);
                String packageName = resInfo.activityInfo.packageName;

                for (int j = 0; j < appsList.length; j++) {
                    if (packageName.contains(appsList[j])) {
                        final Intent sendingIntent = new Intent(
                                Intent.ACTION_SEND);
                        sendingIntent.putExtra(Intent.EXTRA_TEXT, messageBody);

                        // This branch builds a message/rfc822 intent that is bound to the package
                        // rather than to one activity, and it adds the subject.
                        if (appsList[j] == "android.email") {
                            sendingIntent.putExtra(Intent.EXTRA_SUBJECT,
                                    messageSubject);
                            sendingIntent.setType("message/rfc822");
                            sendingIntent.setPackage(packageName);

                            // A mail target takes the primary slot, and any intent already there
                            // moves into the extra list, under its own app's label and icon, so
                            // it still shows in the chooser.
                            if (firstIntent != null) {
                                intentList.add(new LabeledIntent(firstIntent,
                                        firstResInfo.activityInfo.packageName, firstResInfo
                                                .loadLabel(pManager),
                                        firstResInfo.icon));
                            }
                            firstIntent = sendingIntent;
                            firstResInfo = resInfo;
                        } else {
                            // Only this entry gets the subject; the other non-mail targets get
                            // just the body.
                            if (appsList[j] == "android.gm") {
                                sendingIntent.putExtra(Intent.EXTRA_SUBJECT,
                                        messageSubject);
                            }
                            sendingIntent.setType("text/plain");
                            // The explicit component aims the intent at exactly the matched
                            // activity.
                            sendingIntent.setComponent(new ComponentName(
                                    packageName, resInfo.activityInfo.name));
                        }

                        // The first match becomes the chooser's main target and later matches
                        // become labeled extras. The identity check stops a mail intent that was
                        // just made primary from also being added as an extra.
                        if (firstIntent == null) {
                            firstIntent = sendingIntent;
                            firstResInfo = resInfo;
                        } else if (firstIntent != sendingIntent) {
                            intentList.add(new LabeledIntent(sendingIntent,
                                    packageName, resInfo.loadLabel(pManager),
                                    resInfo.icon));
                        }
                    }
                }
            }

            // If no installed package matched any entry, nothing is started and the call returns.
            if (firstIntent == null) {
                return;
            }
            // The primary intent fills the chooser, and the labeled intents passed as
            // EXTRA_INITIAL_INTENTS are listed alongside it.
            final Intent openInChooser = Intent.createChooser(firstIntent,
                    popupHeader);
            final LabeledIntent[] extraIntents = intentList
                    .toArray(new LabeledIntent[intentList.size()]);
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
            activity.startActivity(openInChooser);
        }
    }

    /**
     * Instance method, unlike the rest; it returns null when the app's own package cannot be
     * found, because the exception is swallowed.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo pInfo = null;
        try {
            pInfo = AndroidSpecificDataHolder.callerActivity.getPackageManager()
                    .getPackageInfo(AndroidSpecificDataHolder.callerActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return pInfo;
    }

    public static RegisterPushNotification getRegisterPushNotification() {
        return registerPushNotification;
    }

    public static void setRegisterPushNotification(
            RegisterPushNotification registerNotification) {
        AndroidSpecificUtils.registerPushNotification = registerNotification;
    }

    /**
     * Asks for the installer of the caller activity's own package. It returns null when the
     * platform reports none or when any exception occurs, and the exception's stack trace is
     * printed.
     */
    public static String getInstallPackage() {
        String installerPackageName = null;
        try {
            installerPackageName = AndroidSpecificDataHolder.callerActivity
                    .getPackageManager().getInstallerPackageName(
                            AndroidSpecificDataHolder.callerActivity
                                    .getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installerPackageName;
    }

    /**
     * Same lookup against the given activity, but any exception silently yields null.
     */
    public static String getInstallPackage(Activity activity) {
        String installerPackageName = null;
        try {
            installerPackageName = activity.getPackageManager()
                    .getInstallerPackageName(activity.getPackageName());
        } catch (Exception e) {

        }
        return installerPackageName;
    }

    /**
     * Computes the SHA-1 of the bytes of the app's own package file and returns it as lowercase
     * hex, or null on any failure.
     */
    public static String getAppSignature() {
        String res = null;
        try {
            String filename = null;

            // Always false, so system apps are always skipped.
            boolean getSysPackages = false;
            List<PackageInfo> packs = (AndroidSpecificDataHolder.callerActivity)
                    .getPackageManager().getInstalledPackages(0);

            for (int i = 0; i < packs.size(); i++) {
                PackageInfo p = packs.get(i);
                ApplicationInfo a = p.applicationInfo;
                // skip system apps if they shall not be included
                if ((!getSysPackages)
                        && ((a.flags & ApplicationInfo.FLAG_SYSTEM) == 1)) {
                    continue;
                }

                // Picks out the app's own package; sourceDir is the path of its package file on
                // disk.
                if (p.packageName
                        .equalsIgnoreCase(AndroidSpecificDataHolder.callerActivity
                                .getApplicationContext().getPackageName())) {
                    filename = p.applicationInfo.sourceDir;
                }
            }

            // If no package matched, filename is still null and opening the stream throws, which
            // the catch turns into a null result.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            InputStream in = new BufferedInputStream(new FileInputStream(
                    filename));
            // Reads the file in 1024-byte chunks; only the bytes read in each pass are fed to the
            // digest.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            in.close();
            Formatter formatter = new Formatter();
            for (byte b : digest.digest()) {
                // Each byte becomes two hex digits, so a byte of -1 formats as "ff" and the
                // 20-byte SHA-1 gives 40 characters.
                formatter.format("%02x", b);
            }
            res = formatter.toString();
            formatter.close();
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * A shareInfo call that gets a non-null callback invokes exactly one of these two methods.
     */
    public interface InvitePlatformCallback {
        public void invitedThroughWhatsapp();

        public void invitedThroughAndroidShare();
    }
}
