/*
 * Stores one row's sparse coefficients as a singly linked list in three parallel arrays (ids,
 * values, next), kept in ascending variable-id order. Entries can therefore be inserted and
 * unlinked without shifting any data. Freed slots are marked with id -1 and found again through
 * last or a scan, and the arrays double when no free slot turns up. Each insertion increments the
 * variable's usageCount and registers this row through addToRow; removals decrement it and call
 * removeFromRow when asked. Lookups by variable compare ids, while positional accessors walk from
 * head and stop after count nodes.
 */
package app.solver;

import java.util.Arrays;

public final class ArrayLinkedVariables implements Row.RowVariables {
    /**
     * Number of linked entries; every walk stops after this many nodes even if next still points
     * on.
     */
    public int count;
    /**
     * True once the arrays have been fully used; from then on last holds a recently freed slot
     * rather than the highest used one.
     */
    public boolean filled;
    /**
     * Slot of the entry with the smallest id, or -1 when the row is empty.
     */
    public int head;
    public int last;
    /**
     * Must equal the array length, because growth doubles this value and copies the arrays to it.
     */
    public int capacity;
    public float[] values;
    public int[] ids;
    public int[] next;
    /**
     * The row passed to addToRow and removeFromRow whenever a variable joins or leaves.
     */
    public final Row row;
    /**
     * Maps a stored id back to its variable object for getVariable, clear and toString.
     */
    public final VariableCache cache;

    @Override
    public final String toString() {
        String str = "";
        int index = head;
        for (int visited = 0; index != -1 && visited < count; index = next[index], visited++) {
            str = android.support.v4.media.c_2.a(android.support.v4.media.c_2.a(app.text.Strings.concat(str, " -> "))
                    .append(values[index]).append(" : ").toString()).append(cache.variables[ids[index]]).toString();
        }
        return str;
    }

    @Override
    public final float updateFromRow(Row arrayRow, boolean removeFromVariable) {
        // Substitutes arrayRow's definition for its variable. With x at 2 here and arrayRow giving
        // y 3 and z 1, x is removed, y gains 6 and z gains 2, and 2 is returned. If x is absent,
        // the factor is 0 and every add is skipped.
        float variableValue = getVariableValue(arrayRow.variable);
        remove(arrayRow.variable, removeFromVariable);
        Row.RowVariables rowVariables = arrayRow.entries;
        int currentSize = rowVariables.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {
            CateNameClickListener variable = rowVariables.getVariable(i);
            add(variable, rowVariables.getVariableValue(variable) * variableValue, removeFromVariable);
        }
        return variableValue;
    }

    @Override
    public final int getCurrentSize() {
        return count;
    }

    @Override
    public final CateNameClickListener getVariable(int position) {
        int index = head;
        int visited = 0;
        while (true) {
            if (index == -1 || visited >= count) {
                return null;
            }
            if (visited == position) {
                return cache.variables[ids[index]];
            }
            index = next[index];
            visited++;
        }
    }

    @Override
    public final void clear() {
        // Each stored variable is told to drop this row, then the list is reset so new entries
        // start again from slot 0.
        int index = head;
        int visited = 0;
        while (index != -1 && visited < count) {
            CateNameClickListener variable = cache.variables[ids[index]];
            if (variable != null) {
                variable.removeFromRow(row);
            }
            index = next[index];
            visited++;
        }
        head = -1;
        last = -1;
        filled = false;
        count = 0;
    }

    @Override
    public final void invert() {
        int index = head;
        int visited = 0;
        // Flips the sign of every coefficient in place; ids and links are untouched.
        while (index != -1 && visited < count) {
            values[index] = values[index] * -1.0f;
            index = next[index];
            visited++;
        }
    }

    @Override
    public final float getValueAt(int position) {
        int index = head;
        int visited = 0;
        while (true) {
            if (index == -1 || visited >= count) {
                return 0.0f;
            }
            if (visited == position) {
                return values[index];
            }
            index = next[index];
            visited++;
        }
    }

    @Override
    public final boolean contains(CateNameClickListener variable) {
        int index = head;
        if (index == -1) {
            return false;
        }
        int visited = 0;
        while (index != -1 && visited < count) {
            if (ids[index] == variable.id) {
                return true;
            }
            index = next[index];
            visited++;
        }
        return false;
    }

    @Override
    public final float getVariableValue(CateNameClickListener variable) {
        int index = head;
        int visited = 0;
        while (index != -1 && visited < count) {
            if (ids[index] == variable.id) {
                return values[index];
            }
            index = next[index];
            visited++;
        }
        return 0.0f;
    }

    @Override
    public final void put(CateNameClickListener variable, float value) {
        // A zero value deletes the entry instead of storing it, so every stored coefficient stays
        // non-zero.
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        int index = head;
        // An empty list always restarts at slot 0, and last advances from -1 to 0.
        if (index == -1) {
            head = 0;
            values[0] = value;
            ids[0] = variable.id;
            next[0] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            count++;
            if (!filled) {
                last++;
                if (last >= ids.length) {
                    filled = true;
                    last = ids.length - 1;
                }
            }
            return;
        }
        int visited = 0;
        int previous = -1;
        while (index != -1 && visited < count) {
            int id = ids[index];
            // An existing entry is overwritten in place; usageCount and row registration stay
            // unchanged.
            if (id == variable.id) {
                values[index] = value;
                return;
            }
            // Since the list is sorted, previous ends on the last node with a smaller id, which is
            // where the new node belongs.
            if (id < variable.id) {
                previous = index;
            }
            index = next[index];
            visited++;
        }
        // next free slot: after the last used one, or the last freed one once the arrays were filled
        int slot;
        if (filled) {
            // If the remembered slot has been reused, ids.length forces the scan or the growth
            // below.
            slot = ids[last] != -1 ? ids.length : last;
        } else {
            slot = last + 1;
        }
        // Scans for any slot marked -1 whenever fewer than length entries are linked.
        if (slot >= ids.length && count < ids.length) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == -1) {
                    slot = i;
                    break;
                }
            }
        }
        // Grows by doubling. For example, 8 full slots give slot 8 and capacity 16, and last is
        // set to 7 so the increment below leaves it at 8.
        if (slot >= ids.length) {
            slot = ids.length;
            capacity *= 2;
            filled = false;
            last = slot - 1;
            values = Arrays.copyOf(values, capacity);
            ids = Arrays.copyOf(ids, capacity);
            next = Arrays.copyOf(next, capacity);
        }
        ids[slot] = variable.id;
        values[slot] = value;
        // Insert ids 2, 5, 9 then 7: previous is the node for 5, so 7 is linked between 5 and 9;
        // with no smaller id the new node becomes head.
        if (previous != -1) {
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            next[slot] = head;
            head = slot;
        }
        variable.usageCount++;
        variable.addToRow(row);
        count++;
        if (!filled) {
            last++;
        }
        if (count >= ids.length) {
            filled = true;
        }
        if (last >= ids.length) {
            filled = true;
            last = ids.length - 1;
        }
    }

    @Override
    public final float remove(CateNameClickListener variable, boolean removeFromVariable) {
        // Unlinks the matching node and marks its slot free; the old value is returned, or 0 when
        // the variable is absent.
        int index = head;
        if (index == -1) {
            return 0.0f;
        }
        int visited = 0;
        int previous = -1;
        while (index != -1 && visited < count) {
            if (ids[index] == variable.id) {
                if (index == head) {
                    head = next[index];
                } else {
                    next[previous] = next[index];
                }
                if (removeFromVariable) {
                    variable.removeFromRow(row);
                }
                // usageCount drops whether or not removeFromVariable asks for the row
                // deregistration.
                variable.usageCount--;
                count--;
                ids[index] = -1;
                // Once the arrays are filled, the freed slot becomes the next candidate for
                // insertion.
                if (filled) {
                    last = index;
                }
                return values[index];
            }
            previous = index;
            index = next[index];
            visited++;
        }
        return 0.0f;
    }

    @Override
    public final void add(CateNameClickListener variable, float value, boolean removeFromVariable) {
        // Increments under 0.001 in magnitude are ignored, so add(x, 0.0005f) leaves the row
        // unchanged.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int index = head;
        if (index == -1) {
            head = 0;
            values[0] = value;
            ids[0] = variable.id;
            next[0] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            count++;
            if (!filled) {
                last++;
                if (last >= ids.length) {
                    filled = true;
                    last = ids.length - 1;
                }
            }
            return;
        }
        int visited = 0;
        int previous = -1;
        while (index != -1 && visited < count) {
            int id = ids[index];
            if (id == variable.id) {
                // For example, 0.5 plus -0.4995 gives 0.0005, which snaps to 0 and unlinks the
                // node.
                float sum = values[index] + value;
                // values this close to zero count as zero and drop the entry
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                values[index] = sum;
                if (sum == 0.0f) {
                    if (index == head) {
                        head = next[index];
                    } else {
                        next[previous] = next[index];
                    }
                    if (removeFromVariable) {
                        variable.removeFromRow(row);
                    }
                    // As in remove, a freed slot is remembered only once the arrays are filled;
                    // usageCount drops here whatever removeFromVariable says.
                    if (filled) {
                        last = index;
                    }
                    variable.usageCount--;
                    count--;
                }
                return;
            }
            if (id < variable.id) {
                previous = index;
            }
            index = next[index];
            visited++;
        }
        // next free slot: after the last used one, or the last freed one once the arrays were filled
        int slot;
        // The same slot choice and growth as in put; the new node goes after the last node with a
        // smaller id.
        if (filled) {
            slot = ids[last] != -1 ? ids.length : last;
        } else {
            slot = last + 1;
        }
        if (slot >= ids.length && count < ids.length) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == -1) {
                    slot = i;
                    break;
                }
            }
        }
        if (slot >= ids.length) {
            slot = ids.length;
            capacity *= 2;
            filled = false;
            last = slot - 1;
            values = Arrays.copyOf(values, capacity);
            ids = Arrays.copyOf(ids, capacity);
            next = Arrays.copyOf(next, capacity);
        }
        ids[slot] = variable.id;
        values[slot] = value;
        if (previous != -1) {
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            next[slot] = head;
            head = slot;
        }
        variable.usageCount++;
        variable.addToRow(row);
        count++;
        if (!filled) {
            last++;
        }
        if (last >= ids.length) {
            filled = true;
            last = ids.length - 1;
        }
    }

    @Override
    public final void divideByAmount(float amount) {
        int index = head;
        int visited = 0;
        while (index != -1 && visited < count) {
            values[index] = values[index] / amount;
            index = next[index];
            visited++;
        }
    }

    /**
     * Starts empty with 8 slots; head and last at -1 mean the first insertion uses slot 0.
     */
    public ArrayLinkedVariables(Row arrayRow, VariableCache cache) {
        this.count = 0;
        this.capacity = 8;
        this.ids = new int[8];
        this.next = new int[8];
        this.values = new float[8];
        this.head = -1;
        this.last = -1;
        this.filled = false;
        this.row = arrayRow;
        this.cache = cache;
    }
}
