/*
 * Wraps one private SharedPreferences file and adds a batch mode. Outside a batch each write uses
 * a fresh editor and is applied at once; after beginCommit, writes go to the editor created in the
 * constructor and stay pending until syncCommit or syncCommitNow writes them and ends the batch.
 * Reads always go to the stored preferences, so values pending in a batch are not visible to the
 * getters.
 */
package com.kakao.tv.player.utils.shared;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SyriNiaSharedPreference implements SharedPreferenceListener {

    public Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    /**
     * True from beginCommit until the next syncCommit or syncCommitNow; getEditor and every put
     * method read it.
     */
    public boolean beginCommit = false;

    @SuppressLint("CommitPrefEdits")
    public SyriNiaSharedPreference(Context context, String key) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // Created once and kept open so batched writes gather in it; the lint suppression covers
        // holding an editor without committing it.
        this.editor = sharedPreferences.edit();
    }

    @Override
    public void beginCommit() {
        beginCommit = true;
    }

    private boolean forceCommit(SharedPreferences.Editor editor) {
        return editor.commit();
    }

    private void tryCommit(SharedPreferences.Editor editor) {
        // apply updates memory at once and writes to disk in the background without reporting
        // failure; commit writes synchronously and returns the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private SharedPreferences.Editor getEditor() {
        // In batch mode every caller shares the one long-lived editor; otherwise each call gets a
        // new editor, so separate writes never mix.
        return beginCommit ? editor : sharedPreferences.edit();
    }


    @Override
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public Map<String,?> getAll() {
        return sharedPreferences.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    @Override
    public Float getFloat(String key, float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    @Override
    public boolean isCommitting() {
        return beginCommit;
    }

    @Override
    public void removeAllPreferences() {
        // With the default empty protected set this removes every stored key; a subclass can
        // override getProtectedKeySet to keep some.
        removeAllPreferences(getProtectedKeySet());
    }

    @Override
    public void removeAllPreferences(Set<String> protectedKeySet) {
        Iterator<String> iter = sharedPreferences.getAll().keySet().iterator();
        SharedPreferences.Editor editor = getEditor();

        while (iter.hasNext()) {
            String key = iter.next();

            if (protectedKeySet.contains(key)) {
                continue;
            }

            editor.remove(key);
        }

        // Commits even inside a batch, so puts already queued on the shared editor are written
        // with the removals, while beginCommit stays set.
        tryCommit(editor);
    }

    @Override
    public void removePreferences(String key) {
        SharedPreferences.Editor editor = getEditor();

        editor.remove(key);
        tryCommit(editor);
    }

    @Override
    public void commitSharedPreference(String key, int value) {
        SharedPreferences.Editor editor = getEditor();

        editor.putInt(key, value);
        // In batch mode the value only waits on the shared editor; it reaches storage when the
        // batch is synced or a remove call commits that editor.
        if (!beginCommit) {
            tryCommit(editor);
        }
    }

    @Override
    public void commitSharedPreference(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();

        editor.putBoolean(key, value);
        if (!beginCommit) {
            tryCommit(editor);
        }
    }

    @Override
    public void commitSharedPreference(String key, long value) {
        SharedPreferences.Editor editor = getEditor();

        editor.putLong(key, value);
        if (!beginCommit) {
            tryCommit(editor);
        }
    }

    @Override
    public void commitSharedPreference(String key, float value) {
        SharedPreferences.Editor editor = getEditor();

        editor.putFloat(key, value);
        if (!beginCommit) {
            tryCommit(editor);
        }
    }

    @Override
    public void commitSharedPreference(String key, String value) {
        SharedPreferences.Editor editor = getEditor();

        editor.putString(key, value);
        if (!beginCommit) {
            tryCommit(editor);
        }
    }

    public Set<String> getProtectedKeySet() {
        return new HashSet<>();
    }

    public boolean syncCommitNow() {
        // Uses commit instead of apply so the caller learns whether the disk write succeeded;
        // outside a batch it commits an empty fresh editor.
        boolean commitResult = forceCommit(getEditor());

        beginCommit = false;
        return commitResult;
    }

    @Override
    public void syncCommit() {
        tryCommit(getEditor());

        beginCommit = false;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

}
