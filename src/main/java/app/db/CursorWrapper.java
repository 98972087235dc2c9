/*
 * Wraps an existing Cursor held in the public field cursor and forwards calls to it. Rows,
 * position, column lookups, observers and closing all act on the wrapped cursor. Because the
 * wrapper holds no state of its own, a caller that also keeps the original cursor sees every move
 * made through the wrapper.
 */
package app.db;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public class CursorWrapper implements Cursor {
    /**
     * The wrapped cursor is public and reassignable, so replacing it changes what every later
     * forwarded call reads. It must be non-null before any forwarding method runs, or that call
     * throws NullPointerException.
     */
    public Cursor cursor;

    /**
     * Stores the given cursor as is, with no null check and no copy, so the wrapper and the caller
     * share one cursor and one position.
     */
    public CursorWrapper(Cursor cursor, String str) {
        this.cursor = cursor;
    }

    /**
     * Closes the wrapped cursor itself, which also closes it for any other code still holding a
     * reference to it.
     */
    public void close() {
        this.cursor.close();
    }

    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        this.cursor.copyStringToBuffer(columnIndex, buffer);
    }

    public void deactivate() {
        this.cursor.deactivate();
    }

    public byte[] getBlob(int i) {
        return this.cursor.getBlob(i);
    }

    public int getColumnCount() {
        return this.cursor.getColumnCount();
    }

    /**
     * The wrapped cursor returns -1 when no column has this name, so callers must check the result
     * before using it as an index.
     */
    public int getColumnIndex(String columnName) {
        return this.cursor.getColumnIndex(columnName);
    }

    /**
     * Unlike getColumnIndex, an unknown column name raises IllegalArgumentException instead of
     * returning -1.
     */
    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        return this.cursor.getColumnIndexOrThrow(columnName);
    }

    public String getColumnName(int columnIndex) {
        return this.cursor.getColumnName(columnIndex);
    }

    public String[] getColumnNames() {
        return this.cursor.getColumnNames();
    }

    public int getCount() {
        return this.cursor.getCount();
    }

    public double getDouble(int columnIndex) {
        return this.cursor.getDouble(columnIndex);
    }

    public Bundle getExtras() {
        return this.cursor.getExtras();
    }

    public float getFloat(int columnIndex) {
        return this.cursor.getFloat(columnIndex);
    }

    public int getInt(int columnIndex) {
        return this.cursor.getInt(columnIndex);
    }

    public long getLong(int columnIndex) {
        return this.cursor.getLong(columnIndex);
    }

    public Uri getNotificationUri() {
        return null;
    }

    /**
     * On a freshly returned cursor the position is -1, before the first row, until a move method
     * succeeds.
     */
    public int getPosition() {
        return this.cursor.getPosition();
    }

    public short getShort(int columnIndex) {
        return this.cursor.getShort(columnIndex);
    }

    public String getString(int columnIndex) {
        return this.cursor.getString(columnIndex);
    }

    public int getType(int columnIndex) {
        return 0;
    }

    public boolean getWantsAllOnMoveCalls() {
        return this.cursor.getWantsAllOnMoveCalls();
    }

    public boolean isAfterLast() {
        return this.cursor.isAfterLast();
    }

    public boolean isBeforeFirst() {
        return this.cursor.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return this.cursor.isClosed();
    }

    public boolean isFirst() {
        return this.cursor.isFirst();
    }

    public boolean isLast() {
        return this.cursor.isLast();
    }

    public boolean isNull(int index) {
        return this.cursor.isNull(index);
    }

    /**
     * Moves relative to the current position, and the result says whether the new position is a
     * valid row. For example, from position 2 an offset of -3 lands at -1, before the first row,
     * and the call returns false.
     */
    public boolean move(int offset) {
        return this.cursor.move(offset);
    }

    public boolean moveToFirst() {
        return this.cursor.moveToFirst();
    }

    public boolean moveToLast() {
        return this.cursor.moveToLast();
    }

    public boolean moveToNext() {
        return this.cursor.moveToNext();
    }

    /**
     * The position is absolute and zero-based. A value outside 0 to getCount() - 1 returns false.
     */
    public boolean moveToPosition(int position) {
        return this.cursor.moveToPosition(position);
    }

    public boolean moveToPrevious() {
        return this.cursor.moveToPrevious();
    }

    /**
     * Observers are registered on the wrapped cursor, so change notifications come from it and not
     * from this wrapper.
     */
    public void registerContentObserver(ContentObserver observer) {
        this.cursor.registerContentObserver(observer);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        this.cursor.registerDataSetObserver(observer);
    }

    public boolean requery() {
        return this.cursor.requery();
    }

    public Bundle respond(Bundle extras) {
        return this.cursor.respond(extras);
    }

    public void setExtras(Bundle extras) {
    }

    public void setNotificationUri(ContentResolver cr, Uri uri) {
        this.cursor.setNotificationUri(cr, uri);
    }

    public void unregisterContentObserver(ContentObserver observer) {
        this.cursor.unregisterContentObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.cursor.unregisterDataSetObserver(observer);
    }
}
