/*
 * Checks small helpers in isolation: the count formatter, the storage permission request, the
 * missing-key default of PrefsHelper, the resetting object pool with its PoolState flag, and
 * ByteMatrix with its text form.
 */
package com.dorviren.tikindia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.core.util.Pools;

import app.bytematrix.ByteMatrix;
import app.prefs.PrefsHelper;
import app.resource.pool.FactoryPools;
import app.resource.pool.PoolState;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void formatCountKeepsOneDecimalOnlyUnderTenUnitsAndWhenNotZero() {
        // Negative counts give 0, Long.MIN_VALUE included, the one long with no positive
        // counterpart.
        assertEquals("0", AppUtils.formatCount(-5));
        assertEquals("0", AppUtils.formatCount(Long.MIN_VALUE));
        assertEquals("999", AppUtils.formatCount(999));
        // One decimal is kept below ten units: 1550 is 1.55K and shows as 1.5K. 2000 drops the
        // zero decimal, and 123456 shows only whole K. Long.MAX_VALUE, about 9.22 times ten to the
        // eighteenth, reads 9.2E.
        assertEquals("1.5K", AppUtils.formatCount(1550));
        assertEquals("2K", AppUtils.formatCount(2000));
        assertEquals("123K", AppUtils.formatCount(123456));
        assertEquals("9.2E", AppUtils.formatCount(Long.MAX_VALUE));
    }

    @Test
    public void storagePermissionsAreRequestedWithCode124OnlyWhenMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Returns false and asks for read and write storage with code 124 while they are missing.
        // Once they are granted, it returns true and asks nothing.
        assertFalse(AppUtils.requestStoragePermissions(activity));
        assertEquals(124, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppUtils.requestStoragePermissions(granted));
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void prefsGiveAnEmptyStringForAMissingKey() {
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("", prefs.getString("never_set"));
    }

    static class Item implements FactoryPools.Poolable {
        final PoolState state = new PoolState();
        int resets;

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void factoryPoolBuildsWhenEmptyMarksTakenAndReturnedAndRefusesWhenFull() {
        List<Item> built = new ArrayList<>();
        // A pool of capacity one, whose factory records each item it builds and whose reset hook
        // counts resets.
        FactoryPools.ResettingPool<Item> pool = new FactoryPools.ResettingPool<>(new Pools.SynchronizedPool<Item>(1),
                () -> {
                    Item item = new Item();
                    built.add(item);
                    return item;
                },
                item -> item.resets++);

        Item first = pool.acquire();
        Item second = pool.acquire();
        // The pool starts empty, so each acquire builds a new item, and a taken item is not marked
        // released.
        assertEquals(2, built.size());
        assertFalse(first.state.isReleased);

        assertTrue(pool.release(first));
        assertTrue(first.state.isReleased);
        assertEquals(1, first.resets);
        // The one slot is already held by first, so second is refused, yet it is still marked
        // released.
        assertFalse(pool.release(second));
        assertTrue(second.state.isReleased);

        // Acquire hands back the pooled item, clears its flag and builds nothing.
        assertSame(first, pool.acquire());
        assertFalse(first.state.isReleased);
        assertEquals(2, built.size());
    }

    @Test
    public void byteMatrixKeepsTheLowEightBitsAndPrintsOnlyZeroAndOne() {
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.set(0, 0, 257);
        matrix.set(1, 0, 2);
        matrix.setBoolean(2, 1, true);
        assertEquals(1, matrix.get(0, 0));
        // 257 keeps its low eight bits, which give 1. x is the column and y the row. Each cell
        // prints as a space and its digit, while a value other than 0 or 1, like the 2 at (1,0),
        // prints as two spaces.
        assertEquals(" 1   0\n 0 0 1\n", matrix.toString());
    }
}
