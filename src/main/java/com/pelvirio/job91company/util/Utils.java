package com.pelvirio.job91company.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.pelvirio.job91company.CompanyApplication;

import valvilix.pelvirio.com.framelib.util.StackUtil;

/**
 * Small helpers: file extensions, the clipboard and the contacts app.
 */
public class Utils {

    /**
     * The text after the last dot of a file name or path ("a/b.jpg" gives "jpg"); "" when the
     * name has no extension.
     */
    public static String getExtensionName(String filename) {
        if (filename == null) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        if (dot > -1 && dot > filename.lastIndexOf('/') && dot < filename.length() - 1) {
            return filename.substring(dot + 1);
        }
        return "";
    }

    public static void CopyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) CompanyApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Opens the contacts app's new-contact form with the phone number filled in.
     */
    public static void addContact(String mobile) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        Activity current = StackUtil.getIns().current();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CompanyApplication.getInstance().startActivity(intent);
        }
    }
}
