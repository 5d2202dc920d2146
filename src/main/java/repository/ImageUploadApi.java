/*
 * Declares two suspending uploads: a document with order id, type, name and string content, and a
 * Bitmap with a name.
 */
package repository;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public interface ImageUploadApi {
    Object uploadDocument(String orderId, String type, String name, String content, Continuation continuation);

    Object uploadImage(Bitmap image, String name, Continuation continuation);
}
