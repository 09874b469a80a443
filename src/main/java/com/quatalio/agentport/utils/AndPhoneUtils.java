/*
 * Reads, adds and deletes entries in the device's contacts provider, and starts phone calls,
 * through static helpers. For saving, InsertQuataLioPerson asks QueryName whether the display name
 * exists. If it does not, Insert builds a new raw contact with a name, numbers and a fixed photo
 * in one batch. If it does, Updata attaches each number that QueryMobile does not find to the raw
 * contact that getRawId picks. Lookups scan every row of the Data table and compare strings
 * exactly, and numbers may arrive as one comma-separated string.
 */
package com.quatalio.agentport.utils;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseModuleApplication;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Holds no state; every method is static and works through the ContentResolver or ActivityUtils.
 */
public class AndPhoneUtils {

    /**
     * 从联系人 Uri 取得姓名和电话号码，返回 {姓名, 号码}
     */
    public static String[] getContacts(Uri uri) {

        // The result starts as two empty strings and is returned as is when the query yields no
        // cursor.
        String[] contants1 = new String[]{"", ""};
        ContentResolver conResolver = BaseModuleApplication.Companion.getBaseModuleApplication().getContentResolver();
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

        Cursor phoneCursor = conResolver.query(uri, projection, null, null, null);
        if (null != phoneCursor) {
            int phone_index, name_index;
            phoneCursor.moveToFirst();
            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            // The indexes follow the projection order: index 0 is the number and index 1 is the
            // display name.
            name_index = 1;
            phone_index = 0;
            contants1[0] = phoneCursor.getString(name_index);
            contants1[1] = phoneCursor.getString(phone_index);
            phoneCursor.close();
        }
        return contants1;


    }

    public static void Delete(Context context, String raw_contact_id) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // The selection matches the Data row's _id column, so this removes one data row such as a
        // single number, not a whole raw contact.
        operations.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("_id=?",
                new String[]{String.valueOf(raw_contact_id)}).build());
        try {
            // Exceptions from the batch are printed and swallowed, so the caller gets no signal
            // that the delete failed.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when either argument is null or empty. For example, if "A" already exists with
     * "111" and mobile is "111,222", only "222" is added.
     */
    public static void InsertQuataLioPerson(Context context, String name, String mobile) {

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile)) {

            boolean isHasName = QueryName(context, name);
            if (isHasName) {
                if (mobile.contains(",")) {

                    // String.split drops trailing empty entries, so "111,222," yields two numbers,
                    // but "111,,222" yields an empty middle entry.
                    String[] mobiles = mobile.split(",");
                    for (int i = 0; i < mobiles.length; i++) {
                        boolean hasMobile = QueryMobile(context, name, mobiles[i]);
                        if (!hasMobile) {
                            Updata(context,name,mobiles[i]);

                        }
                    }

                } else {
                    boolean hasMobile = QueryMobile(context, name, mobile);
                    if (!hasMobile) {

                        Updata(context,name,mobile);

                    }
                }

            } else {
                // For a new contact the whole comma string goes to Insert, which does its own
                // splitting.
                Insert(context,name,mobile);

            }


        }

    }
    /**
     * Returns true on the first Data row whose display name equals name exactly, closing the
     * cursor before returning.
     */
    public static boolean QueryName(Context context, String name) {
        Uri uri = ContactsContract.Data.CONTENT_URI;
        // No selection is passed, so every Data row of every contact is read, and the cost grows
        // with the size of the address book.
        Cursor mCursor = context.getContentResolver().query(uri, new String[]{
                        ContactsContract.Contacts._ID, // 0
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 1
                        ContactsContract.CommonDataKinds.Phone.NUMBER, // 2
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID // 3
                },
                null, null, null);
        while (mCursor.moveToNext()) {
            int id = mCursor.getInt(0);
            String userName = mCursor.getString(1);
            String phone = mCursor.getString(2);
            int rawContactId = mCursor.getInt(3);


            if (userName != null) {
                if (userName.equals(name)) {
                    mCursor.close();
                    return true;
                }


            }


        }
        mCursor.close();
        return false;
    }

    /**
     * Runs the same full scan as QueryName but needs both the display name and the number to match
     * exactly, so "111" and "111 " count as different.
     */
    public static boolean QueryMobile(Context context, String name, String mobile) {

        Uri uri = ContactsContract.Data.CONTENT_URI;
        Cursor mCursor = context.getContentResolver().query(uri, new String[]{
                        ContactsContract.Data._ID, // 0
                        ContactsContract.Data.DISPLAY_NAME, // 1
                        ContactsContract.CommonDataKinds.Phone.NUMBER, // 2
                        ContactsContract.Data.RAW_CONTACT_ID // 3

                },
                null, null, null);

        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                int id = mCursor.getInt(0);
                String userName = mCursor.getString(1);
                String phone = mCursor.getString(2);
                int rawContactId = mCursor.getInt(3);
                // Rows of other MIME types can carry a null in the number column; these are
                // skipped by this null check.
                if (userName != null && phone != null) {

                    if (userName.equals(name) && phone.equals(mobile)) {
                        mCursor.close();
                        return true;

                    }
                }


            }
            mCursor.close();
        }

        return false;
    }

    /**
     * Expects the name to exist already, as InsertQuataLioPerson ensures through QueryName.
     * Otherwise getRawId yields 0 and the rows are built with that id.
     */
    public static void Updata(Context context,String name,String phone) {

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();


        String RAW_CONTACT_ID = "raw_contact_id";
        String MIMETYPE = ContactsContract.Data.MIMETYPE;
        String DATA1 = ContactsContract.CommonDataKinds.Phone.NUMBER;
        String DATA2 = ContactsContract.CommonDataKinds.Phone.TYPE;
        // The split branch lets Updata accept a comma string directly; InsertQuataLioPerson
        // already passes single numbers.
        if (phone.contains(",")) {

            String[] phones = phone.split(",");
            for (int i = 0; i < phones.length; i++) {
                // getRawId is called once per number, and each call is a full Data table scan.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)

                        .withValue(RAW_CONTACT_ID, getRawId(context, name))

                        .withValue(MIMETYPE, "vnd.android.cursor.item/phone_v2")

                        .withValue(DATA1, phones[i])

                        .withValue(DATA2, 2)


                        .build());
            }

        } else {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)

                    .withValue(RAW_CONTACT_ID, getRawId(context, name))

                    .withValue(MIMETYPE, "vnd.android.cursor.item/phone_v2")

                    .withValue(DATA1, phone)

                    .withValue(DATA2, 2)

                    .build());
        }

        try {

            // All inserts go in one batch; an exception is printed and swallowed.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }
    /**
     * Builds one batch in which operation 0 creates the raw contact and every later operation
     * refers back to it.
     */
    public static void Insert(Context context,String name,String mobile) {

        String RAW_CONTACT_ID = "raw_contact_id";
        String MIMETYPE = ContactsContract.Data.MIMETYPE;
        String DATA1 = ContactsContract.CommonDataKinds.Phone.NUMBER;
        String DATA2 = ContactsContract.CommonDataKinds.Phone.TYPE;

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // ACCOUNT_NAME is null, so the contact is not tied to a named account. This operation must
        // stay at index 0 because each back reference below uses 0.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // withValueBackReference fills raw_contact_id with the id produced by operation 0 when the
        // batch runs.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)

                .withValueBackReference(RAW_CONTACT_ID, 0)

                .withValue(MIMETYPE, "vnd.android.cursor.item/name")

                .withValue("data2", name)

                .build());

        // Each comma-separated number becomes its own phone row under the same raw contact.
        if (mobile.contains(",")) {

            String[] phones = mobile.split(",");
            for (int i = 0; i < phones.length; i++) {

                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)

                        .withValueBackReference(RAW_CONTACT_ID, 0)

                        .withValue(MIMETYPE, "vnd.android.cursor.item/phone_v2")

                        .withValue(DATA1, phones[i])

                        .withValue(DATA2, 2)

                        .build());
            }

        } else {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)

                    .withValueBackReference(RAW_CONTACT_ID, 0)

                    .withValue(MIMETYPE, "vnd.android.cursor.item/phone_v2")

                    .withValue(DATA1, mobile)

                    .withValue(DATA2, 2)

                    .build());
        }



        // The photo comes from a bundled image resource and is re-encoded as PNG bytes, the form
        // stored in the photo row. PNG ignores the quality value 100.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_quatalio_person);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] photo = baos.toByteArray();
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(RAW_CONTACT_ID, 0)
                .withValue(MIMETYPE, "vnd.android.cursor.item/photo")
                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photo)
                .build());

        try {

            // Because all rows are in one applyBatch call, the raw contact, name, numbers and
            // photo are submitted together. Failures are only printed.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Returns 0 when no row has this display name.
     */
    public static int getRawId(Context context, String name) {
        int raw_contact_id = 0;
        Uri uri = ContactsContract.Data.CONTENT_URI;

        Cursor cursor = context.getContentResolver().query(uri, new String[]{
                        ContactsContract.CommonDataKinds.Phone._ID, // 0
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 1
                        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, // 2
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID // 3
                },
                null, null, null);
        // The loop does not stop at the first match, so when several rows share the name, the raw
        // contact id of the last one read wins.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String userName = cursor.getString(1);
            String hasPhone = cursor.getString(2);
            int rawContactId = cursor.getInt(3);


            if (userName != null) {
                if (userName.equals(name)) {
                    raw_contact_id = rawContactId;

                }


            }


        }

        cursor.close();
        return raw_contact_id;
    }

    /**
     * 拨打电话 直接打
     *
     * @param phone
     */
    public static void call(String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission. Unlike callPhone, this
        // method does not check it first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        ActivityUtils.startActivity(intent);

    }

    /**
     * 拨打虚拟键盘 用户点了之后开始拨打
     *
     * @param phone
     */
    public static void dial(String phone) {

        // ACTION_DIAL only opens the dialer with the number filled in. The user must press call,
        // and no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        ActivityUtils.startActivity(intent);
    }

    /**
     * 直接拨打电话，未授予拨号权限时给出提示
     */
    public static void callPhone(final String phoneNum, Context context) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        // Uri.fromParts encodes the number as the scheme-specific part, unlike the plain "tel:"
        // concatenation in call and dial.
        callIntent.setData(Uri.fromParts("tel", phoneNum, null));
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without CALL_PHONE permission a long toast asks the user to enable it in system
        // settings, and no intent is started.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLong("请在系统设置里面打开拨号权限");
            return;
        } else {
            ActivityUtils.startActivity(callIntent);
        }
    }


}
