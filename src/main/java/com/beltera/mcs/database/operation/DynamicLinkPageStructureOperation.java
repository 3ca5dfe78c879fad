/*
 * Saves a JSON page-structure response for one link group into two content providers, then reports
 * that group's stored page groups to a listener. insertToDBNew parses the JSON and checks a header
 * status. Each typed page item goes to savePageStructures, which inserts one page-structure row
 * per page and, for pages with details, calls savePageStructureDetails to insert one dynamic-link
 * row per link. Each save step ends with a delete built from the group values and the names saved
 * in that pass, and a missing or empty list clears the whole group instead. After parsing, the
 * group's page groups are sorted by order and posted to the main thread.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.beltera.mcs.database.DynamicLinksPageStructureProvider;
import com.beltera.mcs.database.DynamicLinksProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageDataUtils;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs as a database task: doInBackground does the whole parse-and-store pass on the first Context
 * before deferring to the superclass, and every provider write goes through that context's
 * ContentResolver.
 */
public class DynamicLinkPageStructureOperation extends OndotDatabaseAsync {

    /**
     * Raw response text. insertToDBNew stops after its first log line when this is null or equals
     * one fixed comparison string; otherwise it parses it into nested maps and lists.
     */
    String json;
    /**
     * Used in every log line, written into each inserted row, and bound as a selection argument or
     * spliced into selection text in deletes. It is also the first argument of the listener
     * callback.
     */
    String groupName;
    /**
     * Starts as the constructor's type but is replaced by each page item's type while
     * insertToDBNew walks the list. The final page-group lookup therefore uses the last type seen
     * rather than the original one.
     */
    String groupType;
    /**
     * May be null; the page groups are then still fetched and sorted, but nothing is posted to the
     * main thread.
     */
    DynamicLinkListCompleteListener listener;

    /**
     * Orders page groups ascending by group order: a negative result puts a first and zero treats
     * them as equal. For orders 2 and 5 it returns 2 - 5 = -3, so the group with order 2 sorts
     * first.
     */
    private static int compareGroupOrder(DynamicLinkPageGroup a, DynamicLinkPageGroup b) {
        try {
            int pos1 = a.getGroupOrder();
            int pos2 = b.getGroupOrder();
            return pos1 - pos2;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Runs on the main thread through the Handler posted at the end of insertToDBNew. It reports
     * the groupName field, the sorted list and a literal true, so the flag is set every time this
     * path fires.
     */
    private void notifyListComplete(List list) {
        try {
            listener.onDynamicListFetchComplete(groupName, list, true);
        } catch (IOException ignored) {}
    }

    /**
     * Deletes the page-structure rows matched by a selection bound to two arguments, group name
     * first and group type second. insertToDBNew calls it right after deleting the links, and
     * savePageStructures calls it when a structure has no pages.
     */
    private void deletePageStructures(Context context, String groupName, String groupType) {
        int seed = StringDecoder.seed();
        String selection;
        // For a nonzero seed whose product with 4 does not overflow, seed * 4 % seed is 0 and the
        // empty-string branch is taken. A zero seed would throw ArithmeticException here.
        if (seed * 4 % seed == 0) {
            selection = "";
        } else {
            selection = StringDecoder.decode("", 108);
        }
        int step;
        // Integer.parseInt("0") yields 0, so the else branch runs: the selection is decoded with
        // key 97 and step becomes 3.
        if (Integer.parseInt("0") != 0) {
            step = 12;
        } else {
            selection = StringDecoder.decode(selection, 97);
            step = 3;
        }
        ContentResolver contentResolver;
        // step is 3 at this point, so the resolver is taken from the context; with the values set
        // above the null branch is not reached.
        if (step != 0) {
            contentResolver = context.getContentResolver();
        } else {
            selection = null;
            contentResolver = null;
        }
        // The array supplies group name then group type in placeholder order; the count of deleted
        // rows is discarded.
        contentResolver.delete(DynamicLinksPageStructureProvider.CONTENT_URI, selection, new String[]{groupName, groupType});
    }

    /**
     * Requires at least one Context in args, because an empty call fails on args[0]. The insert
     * pass runs to completion, provider writes included, before the superclass's doInBackground
     * runs and supplies the returned string.
     */
    @Override
    public String doInBackground(Context... args) {
        try {
            insertToDBNew(args[0]);
            return super.doInBackground(args);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes the group's rows from the dynamic-links provider, binding group name and then group
     * type. It works like deletePageStructures but builds its selection with StringDecryptor
     * instead of StringDecoder.
     */
    private void deleteDynamicLinks(Context context, String groupName, String groupType) {
        int seed;
        int keyIndex;
        // parseInt of "0" is 0, so the seed comes from StringDecryptor and key index 1517 selects
        // the selection text.
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            keyIndex = 1;
        } else {
            seed = StringDecryptor.seed();
            keyIndex = 1517;
        }
        // The second argument depends on the same seed test as elsewhere: for a nonzero,
        // non-overflowing seed the empty-string choice is taken.
        String selection = StringDecryptor.decrypt(keyIndex, seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(4, ""));
        ContentResolver resolver;
        if (Integer.parseInt("0") != 0) {
            resolver = null;
            selection = null;
        } else {
            resolver = context.getContentResolver();
        }
        // Only group name and group type are bound, so link rows for every page in that group and
        // type match alike; the page name plays no part here.
        resolver.delete(DynamicLinksProvider.CONTENT_URI, selection, new String[]{groupName, groupType});
    }

    // Inserts one row per page of the structure, then runs a delete bound to the collected page names.
    private void savePageStructures(Context context, Map<String, Object> map, String groupName, String groupType) {
        // Collects the name of every page row inserted in this pass, in list order, for binding
        // into the delete after the loop. Duplicates are kept, so a repeated name appears twice in
        // the arguments.
        ArrayList pageNames = new ArrayList<>();
        int seed = StringDecryptor.seed();
        // The pages value is read by a fixed key and cast to ArrayList. Any other type throws
        // ClassCastException, which reaches the catch in insertToDBNew and is only logged.
        ArrayList pages = (ArrayList) map.get(StringDecryptor.decrypt(191, seed * 4 % seed != 0 ? StringDecoder.decode("", 24) : ""));
        // A missing or empty list skips all inserts and falls through to deletePageStructures at
        // the end, which clears the whole group and type.
        if (pages != null && !pages.isEmpty()) {
            Iterator iterator = pages.iterator();
            // Starts at -1 and is incremented before each element is examined, so the first page
            // gets position 0. An element with no usable name still uses up a position, so pages
            // [A, {}, B] store A at 0 and B at 2.
            int position = -1;
            int deleteStep;
            int multiplier;
            int resolverStep;
            // These three values are reset on every iteration and read only by the delete-building
            // code after the loop. deleteStep 5, multiplier 3 and resolverStep 4 are what that
            // code sees once the loop ends.
            while (true) {
                boolean hasNext = iterator.hasNext();
                deleteStep = 5;
                multiplier = 3;
                resolverStep = 4;
                if (!hasNext) {
                    break;
                }
                Object page = iterator.next();
                HashMap pageMap;
                if (Integer.parseInt("0") != 0) {
                    pageMap = null;
                } else {
                    position++;
                    // Each page element must be a HashMap; another type throws ClassCastException
                    // and ends the rest of the pass.
                    pageMap = (HashMap) page;
                }
                Iterator entries = pageMap.entrySet().iterator();
                String pageName = null;
                HashMap pageDetails;
                // pageName takes each key in turn, and the scan stops at the first entry whose
                // value is a Map, which becomes pageDetails. With no Map value, pageName is left
                // as the last key visited and pageDetails is null. HashMap iteration order is
                // unspecified, so with several plain entries the key chosen cannot be predicted.
                while (true) {
                    if (!entries.hasNext()) {
                        pageDetails = null;
                        break;
                    }
                    Object item = entries.next();
                    Map.Entry entry;
                    if (Integer.parseInt("0") != 0) {
                        entry = null;
                    } else {
                        entry = (Map.Entry) item;
                        item = entry.getKey();
                    }
                    // A non-String key throws ClassCastException here.
                    pageName = (String) item;
                    if (entry.getValue() instanceof Map) {
                        pageDetails = (HashMap) entry.getValue();
                        break;
                    }
                }
                // A page is stored only if its map has at least one entry; an empty page map
                // leaves pageName null and is skipped.
                if (pageName != null) {
                    ContentValues contentValues = new ContentValues();
                    seed = StringDecryptor.seed();
                    // Every stored page row carries the group type, the group name, and whether
                    // DynamicLinkPageDataUtils reports dynamic links for this group and page name.
                    contentValues.put(StringDecryptor.decrypt(5, seed * 5 % seed != 0 ? StringDecoder.decode("", 105) : ""), groupType);
                    seed = StringDecryptor.seed();
                    contentValues.put(StringDecryptor.decrypt(1159, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(90, "")), groupName);
                    seed = StringDecryptor.seed();
                    contentValues.put(StringDecryptor.decrypt(37, seed * 5 % seed != 0 ? StringDecoder.decode("", 123) : ""), Boolean.valueOf(DynamicLinkPageDataUtils.isDynamicLinksForPage(groupName, pageName)));
                    // A page without a nested map puts TRUE under the column from key index 10. A
                    // page with details puts FALSE under the column from key index 3 and may copy
                    // two optional values.
                    if (pageDetails == null) {
                        seed = StringDecryptor.seed();
                        contentValues.put(StringDecryptor.decrypt(10, seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(118, "")), Boolean.TRUE);
                    } else {
                        seed = StringDecryptor.seed();
                        contentValues.put(StringDecryptor.decrypt(3, seed * 3 % seed != 0 ? StringDecoder.decode("", 3) : ""), Boolean.FALSE);
                        seed = StringDecryptor.seed();
                        // The first optional value is copied only when its key is present, its
                        // value is non-null, and its text differs, ignoring case, from a fixed
                        // comparison string. Otherwise that column is left out of the row.
                        if (pageDetails.containsKey(StringDecryptor.decrypt(4, seed * 2 % seed != 0 ? StringDecoder.decode("", 83) : ""))) {
                            seed = StringDecryptor.seed();
                            if (pageDetails.get(StringDecryptor.decrypt(741, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(97, ""))) != null) {
                                seed = StringDecryptor.seed();
                                Object value = pageDetails.get(StringDecryptor.decrypt(174, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 111)));
                                String valueText;
                                int dividend;
                                int divisor;
                                if (Integer.parseInt("0") != 0) {
                                    valueText = null;
                                    dividend = 256;
                                    divisor = 0;
                                } else {
                                    valueText = String.valueOf(value);
                                    dividend = 391;
                                    divisor = 126;
                                }
                                // 391 / 126 is 3 in integer division, so key index 3 selects the
                                // comparison string.
                                int compareIndex = dividend / divisor;
                                seed = StringDecryptor.seed();
                                if (!valueText.equalsIgnoreCase(StringDecryptor.decrypt(compareIndex, seed * 2 % seed != 0 ? StringDecryptor.decrypt(13, "") : ""))) {
                                    seed = StringDecryptor.seed();
                                    String column = StringDecryptor.decrypt(8, seed * 5 % seed != 0 ? StringDecoder.decode("", 105) : "");
                                    seed = StringDecryptor.seed();
                                    // The stored value is String.valueOf of the map entry, so
                                    // numbers and booleans are stored as their text.
                                    contentValues.put(column, String.valueOf(pageDetails.get(StringDecryptor.decrypt(1645, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(65, "")))));
                                }
                            }
                        }
                        seed = StringDecryptor.seed();
                        // The second optional value passes the same present, non-null and
                        // not-equal test, and the already converted text is stored.
                        if (pageDetails.containsKey(StringDecryptor.decrypt(-38, seed * 4 % seed != 0 ? StringDecryptor.decrypt(4, "") : ""))) {
                            seed = StringDecryptor.seed();
                            if (pageDetails.get(StringDecryptor.decrypt(5, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(30, ""))) != null) {
                                seed = StringDecryptor.seed();
                                String valueText = String.valueOf(pageDetails.get(StringDecryptor.decrypt(54, seed * 4 % seed != 0 ? StringDecryptor.decrypt(103, "") : "")));
                                seed = StringDecryptor.seed();
                                if (!valueText.equalsIgnoreCase(StringDecryptor.decrypt(4, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(75, "")))) {
                                    seed = StringDecryptor.seed();
                                    contentValues.put(StringDecryptor.decrypt(55, seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(84, "")), valueText);
                                }
                            }
                        }
                    }
                    seed = StringDecryptor.seed();
                    // Name and position are set for every stored page, and the name is remembered
                    // for the delete that follows the loop.
                    contentValues.put(StringDecryptor.decrypt(-63, seed * 5 % seed != 0 ? StringDecryptor.decrypt(117, "") : ""), pageName);
                    pageNames.add(pageName);
                    seed = StringDecryptor.seed();
                    contentValues.put(StringDecryptor.decrypt(667, seed * 3 % seed != 0 ? StringDecryptor.decrypt(101, "") : ""), Integer.valueOf(position));
                    Uri uri;
                    ContentResolver resolver;
                    if (Integer.parseInt("0") != 0) {
                        uri = null;
                        resolver = null;
                    } else {
                        resolver = context.getContentResolver();
                        uri = DynamicLinksPageStructureProvider.CONTENT_URI;
                    }
                    // The page row is inserted before its links are saved, so a failure while
                    // saving links leaves this page row in place.
                    resolver.insert(uri, contentValues);
                    // Link rows are saved only for a page whose details map contains one specific
                    // key. savePageStructureDetails receives the details map, not the page map.
                    if (pageDetails != null) {
                        seed = StringDecryptor.seed();
                        if (pageDetails.containsKey(StringDecryptor.decrypt(1701, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 3)))) {
                            savePageStructureDetails(context, pageDetails, groupName, groupType, pageName);
                        }
                    }
                }
            }
            // After all inserts, the provider is queried with a two-column projection only to
            // learn whether it holds any rows; no row data is read.
            ContentResolver contentResolver = context.getContentResolver();
            int skip = Integer.parseInt("0");
            String guard = "0";
            int step;
            String columnGuard;
            Uri uri;
            String[] projection;
            if (skip != 0) {
                step = 12;
                columnGuard = "0";
                uri = null;
                projection = null;
            } else {
                uri = DynamicLinksPageStructureProvider.CONTENT_URI;
                projection = new String[2];
                step = 10;
                columnGuard = "0";
            }
            int keyIndex;
            String[] target;
            int slot;
            if (step != 0) {
                keyIndex = -37;
                columnGuard = "0";
                target = projection;
                slot = 0;
            } else {
                keyIndex = 0;
                target = null;
                slot = 1;
            }
            if (Integer.parseInt(columnGuard) != 0) {
                keyIndex = 1;
                seed = 1;
            } else {
                // keyIndex was -37, so adding 22 gives key index -15 for the first projection
                // column.
                keyIndex += 22;
                seed = StringDecryptor.seed();
            }
            String column = StringDecryptor.decrypt(keyIndex, seed * 5 % seed != 0 ? StringDecoder.decode("", 45) : "");
            if (Integer.parseInt("0") != 0) {
                slot = 0;
            } else {
                target[slot] = column;
                target = projection;
                slot = 1;
            }
            int modulus;
            int factor;
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                modulus = 1;
                factor = 1;
            } else {
                seed = StringDecryptor.seed();
                factor = 4;
                modulus = seed;
            }
            // The second projection column uses key index 555; both slots of the two-element array
            // are filled before the query.
            column = StringDecryptor.decrypt(555, seed * factor % modulus == 0 ? "" : StringDecryptor.decrypt(52, ""));
            if (Integer.parseInt("0") == 0) {
                target[slot] = column;
            }
            // A null selection covers every row in the page-structure table, not just this group's
            // rows.
            Cursor cursor = contentResolver.query(uri, projection, null, null, null);
            // The delete runs only when the table is non-empty and at least one page name was
            // collected in this pass.
            if (cursor != null && cursor.getCount() > 0) {
                int size = pageNames.size();
                // toArray with a presized array yields the names in insertion order, matching the
                // placeholders appended at the end of the selection.
                String[] nameArgs = (String[]) (Integer.parseInt("0") != 0 ? null : pageNames.toArray(new String[size]));
                if (nameArgs.length > 0) {
                    // The selection is assembled from fixed clauses, with groupName and groupType
                    // inserted as literal text, and ends with a placeholder list for the page
                    // names, which are bound as arguments.
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") != 0) {
                        keyIndex = 1;
                        step = 10;
                    } else {
                        keyIndex = 76;
                        step = 9;
                    }
                    if (step != 0) {
                        seed = StringDecryptor.seed();
                        factor = 2;
                        modulus = seed;
                    } else {
                        seed = 1;
                        modulus = 1;
                        factor = 1;
                    }
                    String clause = StringDecryptor.decrypt(keyIndex, seed * factor % modulus != 0 ? StringDecoder.decode("", 48) : "");
                    skip = Integer.parseInt("0");
                    int lastStep = 15;
                    if (skip != 0) {
                        step = 15;
                        guard = "0";
                    } else {
                        builder.append(clause);
                        builder.append(groupName);
                        step = 5;
                    }
                    int left;
                    int right;
                    if (step != 0) {
                        left = 79;
                        right = 25;
                        guard = "0";
                    } else {
                        right = 0;
                        left = 0;
                    }
                    if (Integer.parseInt(guard) != 0) {
                        seed = 1;
                        modulus = 1;
                        keyIndex = 1;
                    } else {
                        // 79 + 25 gives key index 104 for the next clause.
                        keyIndex = left + right;
                        seed = StringDecryptor.seed();
                        modulus = seed;
                    }
                    clause = StringDecryptor.decrypt(keyIndex, seed * 5 % modulus == 0 ? "" : StringDecoder.decode("", 100));
                    if (Integer.parseInt("0") != 0) {
                        deleteStep = 11;
                        left = 0;
                        right = 0;
                    } else {
                        builder.append(clause);
                        right = 13;
                        left = 45;
                    }
                    if (deleteStep != 0) {
                        seed = StringDecryptor.seed();
                        // deleteStep is still 5 from the loop, so this branch runs and 13 * 45
                        // gives key index 585.
                        keyIndex = right * left;
                        modulus = seed;
                    } else {
                        seed = 1;
                        modulus = 1;
                        keyIndex = 1;
                    }
                    clause = StringDecryptor.decrypt(keyIndex, seed * 3 % modulus == 0 ? "" : StringDecoder.decode("", 115));
                    if (Integer.parseInt("0") != 0) {
                        left = 0;
                        right = 0;
                        step = 10;
                    } else {
                        builder.append(clause);
                        left = 57;
                        right = 35;
                        step = 15;
                    }
                    if (step != 0) {
                        // 57 * 35 gives key index 1995.
                        keyIndex = left * right;
                        seed = StringDecryptor.seed();
                        modulus = seed;
                    } else {
                        keyIndex = 1;
                        seed = 1;
                        modulus = 1;
                    }
                    clause = StringDecryptor.decrypt(keyIndex, seed * 3 % modulus != 0 ? StringDecoder.decode("", 64) : "");
                    if (Integer.parseInt("0") == 0) {
                        builder.append(clause);
                        builder.append(groupType);
                    }
                    if (Integer.parseInt("0") != 0) {
                        seed = 1;
                        modulus = 1;
                        multiplier = 1;
                    } else {
                        seed = StringDecryptor.seed();
                        modulus = seed;
                    }
                    // multiplier is still 3 from the last loop iteration, so the seed test here is
                    // seed * 3 % seed.
                    clause = StringDecryptor.decrypt(65, seed * multiplier % modulus != 0 ? StringDecryptor.decrypt(90, "") : "");
                    if (Integer.parseInt("0") != 0) {
                        right = 0;
                        left = 0;
                    } else {
                        builder.append(clause);
                        left = 50;
                        right = -29;
                        lastStep = 14;
                    }
                    if (lastStep != 0) {
                        // 50 + (-29) gives key index 21.
                        keyIndex = left + right;
                        seed = StringDecryptor.seed();
                        modulus = seed;
                    } else {
                        seed = 1;
                        modulus = 1;
                        keyIndex = 1;
                    }
                    clause = StringDecryptor.decrypt(keyIndex, seed * 4 % modulus != 0 ? StringDecoder.decode("", 55) : "");
                    if (Integer.parseInt("0") != 0) {
                        left = 256;
                        right = 256;
                        step = 10;
                    } else {
                        builder.append(clause);
                        left = 1429;
                        right = 207;
                        step = 4;
                    }
                    if (step != 0) {
                        // 1429 / 207 is 6 in integer division, giving key index 6 for the clause
                        // placed just before the placeholders.
                        keyIndex = left / right;
                        seed = StringDecryptor.seed();
                        modulus = seed;
                    } else {
                        keyIndex = 1;
                        seed = 1;
                        modulus = 1;
                    }
                    clause = StringDecryptor.decrypt(keyIndex, seed * 2 % modulus != 0 ? StringDecryptor.decrypt(13, "") : "");
                    int placeholderCount;
                    if (Integer.parseInt("0") != 0) {
                        placeholderCount = 1;
                    } else {
                        builder.append(clause);
                        placeholderCount = nameArgs.length;
                    }
                    // makeQueryPlaceHolder receives the number of page names, so the bound
                    // argument count matches; with three names it is called with 3.
                    StringBuilder selectionBuilder = builder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(placeholderCount));
                    String selection;
                    if (Integer.parseInt("0") != 0) {
                        selection = null;
                    } else {
                        selection = selectionBuilder.append("").toString();
                        resolverStep = 14;
                    }
                    ContentResolver deleteResolver;
                    // resolverStep was set to 14 above, so the context's resolver performs the
                    // delete.
                    if (resolverStep != 0) {
                        deleteResolver = context.getContentResolver();
                    } else {
                        selection = null;
                        deleteResolver = null;
                    }
                    // Deletes from the page-structure provider using the built selection, with the
                    // page names as its arguments.
                    deleteResolver.delete(DynamicLinksPageStructureProvider.CONTENT_URI, selection, nameArgs);
                }
            }
            // The cursor is closed whether or not the delete ran; a null cursor skips both steps.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return;
        }
        // Reached only when the pages list is missing or empty: every row for this group name and
        // type is removed.
        deletePageStructures(context, groupName, groupType);
    }

    // Inserts one row per dynamic link of a page, then runs a delete bound to the collected link names.
    private void savePageStructureDetails(Context context, Map<String, Object> map, String groupName, String groupType, String pageName) {
        // Holds each link name inserted in this call, in order, for the delete that runs for this
        // page after the loop.
        ArrayList linkNames = new ArrayList<>();
        int seed = StringDecoder.seed();
        // The links list is read from the page details map by a fixed key. If it is null or empty,
        // deleteDynamicLinks runs instead, and it binds only group name and type, not the page
        // name.
        ArrayList links = (ArrayList) map.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 91), -105));
        if (links != null && !links.isEmpty()) {
            Iterator iterator = links.iterator();
            // Numbered as for pages: -1, then incremented first, so the first link gets position
            // 0, and an element without a usable name still takes a position.
            int position = -1;
            String guard;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // guard is reset to "0" on every iteration and read again at the delete step to
                // choose the resolver.
                guard = "0";
                if (!hasNext) {
                    break;
                }
                Object link = iterator.next();
                int entryStep;
                HashMap linkMap;
                if (Integer.parseInt("0") != 0) {
                    entryStep = 4;
                    linkMap = null;
                } else {
                    position++;
                    // Each link element must be a HashMap; another type throws ClassCastException,
                    // which propagates up to insertToDBNew's catch.
                    linkMap = (HashMap) link;
                    entryStep = 6;
                }
                if (entryStep == 0) {
                    linkMap = null;
                }
                Iterator entries = linkMap.entrySet().iterator();
                String linkName = null;
                HashMap linkDetails;
                // Same scan as for pages: the link name is the key of the first entry whose value
                // is a Map, or the last key visited when there is none, and linkDetails holds that
                // map or null.
                while (true) {
                    if (!entries.hasNext()) {
                        linkDetails = null;
                        break;
                    }
                    Object item = entries.next();
                    Map.Entry entry;
                    if (Integer.parseInt("0") != 0) {
                        entry = null;
                    } else {
                        entry = (Map.Entry) item;
                        item = entry.getKey();
                    }
                    linkName = (String) item;
                    if (entry.getValue() instanceof Map) {
                        linkDetails = (HashMap) entry.getValue();
                        break;
                    }
                }
                // Every stored link row carries group type, group name, page name, link name, a
                // flag that is true exactly when the link has a details map, and the position.
                if (linkName != null) {
                    ContentValues contentValues = new ContentValues();
                    seed = StringDecoder.seed();
                    contentValues.put(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 66) : "", -56), groupType);
                    seed = StringDecoder.seed();
                    contentValues.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(124, ""), 2773), groupName);
                    seed = StringDecoder.seed();
                    contentValues.put(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 77) : "", 875), pageName);
                    seed = StringDecoder.seed();
                    contentValues.put(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(109, ""), 174), linkName);
                    linkNames.add(linkName);
                    seed = StringDecoder.seed();
                    contentValues.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 36), 2989), Boolean.valueOf(linkDetails != null));
                    seed = StringDecoder.seed();
                    contentValues.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 101), 765), Integer.valueOf(position));
                    // The remaining columns are filled only for links with details. Each optional
                    // field is copied as String.valueOf when its value is non-null and left out of
                    // the row otherwise.
                    if (linkDetails != null) {
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(121, ""), 34)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(65, "") : "", 3)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(61, "") : "", 149), value);
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 34) : "", 4)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 124), 407)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(100, "") : "", 4), value);
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(17, "       "), 6)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(91, ""), 137)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(21, "") : "", -32), value);
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(93, "") : "", 2257))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(109, ""), 109)) != null) {
                                seed = StringDecoder.seed();
                                // The options value is cast to List. Each Map option is checked
                                // against four keys in order, and the first key with a non-null
                                // value decides which column it writes. Since ContentValues.put
                                // replaces an existing value, a later option writing the same
                                // column overrides an earlier one.
                                List options = (List) linkDetails.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(11, ""), 25));
                                if (options != null) {
                                    for (Object option : options) {
                                        if (option instanceof Map) {
                                            HashMap optionMap = (HashMap) option;
                                            seed = StringDecoder.seed();
                                            if (optionMap.containsKey(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 72), 6))) {
                                                seed = StringDecoder.seed();
                                                if (optionMap.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(120, ""), 93)) != null) {
                                                    seed = StringDecoder.seed();
                                                    // The option value is cast to String; a non-String
                                                    // value throws ClassCastException.
                                                    String value = (String) optionMap.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(74, ""), -94));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringDecoder.seed();
                                                        contentValues.put(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 41), 28), value);
                                                    }
                                                    // continue is reached even when the value was empty,
                                                    // so a present-but-empty earlier key hides any later
                                                    // key in the same option.
                                                    continue;
                                                }
                                            }
                                            seed = StringDecoder.seed();
                                            if (optionMap.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(121, "") : "", 1813))) {
                                                seed = StringDecoder.seed();
                                                if (optionMap.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(28, ""), 147)) != null) {
                                                    seed = StringDecoder.seed();
                                                    String value = (String) optionMap.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 52), 25));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringDecoder.seed();
                                                        contentValues.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 110), -56), value);
                                                    }
                                                    continue;
                                                }
                                            }
                                            seed = StringDecoder.seed();
                                            if (optionMap.containsKey(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 63), 3))) {
                                                seed = StringDecoder.seed();
                                                if (optionMap.get(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(14, "") : "", 1953)) != null) {
                                                    seed = StringDecoder.seed();
                                                    String value = (String) optionMap.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(39, ""), 3));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringDecoder.seed();
                                                        contentValues.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 33), 150), value);
                                                    }
                                                    continue;
                                                }
                                            }
                                            seed = StringDecoder.seed();
                                            if (optionMap.containsKey(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(106, "") : "", 194))) {
                                                seed = StringDecoder.seed();
                                                if (optionMap.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 59) : "", 645)) != null) {
                                                    seed = StringDecoder.seed();
                                                    String value = (String) optionMap.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(126, "") : "", 52));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringDecoder.seed();
                                                        contentValues.put(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(57, ""), 589), value);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 87), 3)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(15, "") : "", 5)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 28) : "", 5), value);
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 60) : "", 4)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 114) : "", 6)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(43, ""), 1829), value);
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(29, "") : "", 24)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(36, ""), 119)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 102) : "", 1357), value);
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 88) : "", 4))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 113), 6)) != null) {
                                seed = StringDecoder.seed();
                                String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 11), 6)));
                                seed = StringDecoder.seed();
                                contentValues.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(4, ""), 52), value);
                            }
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 125) : "", -59)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(86, ""), 5)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(16, "") : "", 6), value);
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(1, ""), 3)) != null) {
                            seed = StringDecoder.seed();
                            String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(47, ""), 209)));
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(93, "") : "", 81), value);
                        }
                        seed = StringDecoder.seed();
                        // resolvedValue starts from a fixed default string and is replaced by the
                        // entry's text only when that key is present with a non-null value. Unlike
                        // the other fields, this column is always written for a link with details.
                        String resolvedValue = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 28) : "", 391);
                        seed = StringDecoder.seed();
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(18, ""), 1421))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(75, ""), 165)) != null) {
                                seed = StringDecoder.seed();
                                resolvedValue = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(109, ""), -9)));
                            }
                        }
                        seed = StringDecoder.seed();
                        contentValues.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(117, "") : "", 105), resolvedValue);
                        seed = StringDecoder.seed();
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(87, "") : "", 5))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(126, "") : "", 1681)) != null) {
                                seed = StringDecoder.seed();
                                String value = String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 113) : "", 6)));
                                seed = StringDecoder.seed();
                                contentValues.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 85), 6), value);
                            }
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 125) : "", 36))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(103, ""), 47)) != null) {
                                seed = StringDecoder.seed();
                                String column = StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(35, "") : "", 2035);
                                seed = StringDecoder.seed();
                                contentValues.put(column, String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(99, "") : "", 3465))));
                            }
                        }
                        seed = StringDecoder.seed();
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 110) : "", -11))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 117), 3135)) != null) {
                                seed = StringDecoder.seed();
                                String column = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 120), 45);
                                seed = StringDecoder.seed();
                                contentValues.put(column, String.valueOf(linkDetails.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 12), 741))));
                            }
                        }
                        seed = StringDecoder.seed();
                        // A nested section map is read; a direct value, a sub-section and a detail
                        // section are then each copied from it when present. A non-Map value at
                        // any of these keys throws ClassCastException.
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 73) : "", -35))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 39), 5)) != null) {
                                seed = StringDecoder.seed();
                                Map section = (Map) linkDetails.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(61, ""), 86));
                                if (section != null) {
                                    seed = StringDecoder.seed();
                                    if (section.containsKey(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 61), 5))) {
                                        seed = StringDecoder.seed();
                                        if (section.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 61), 387)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 54) : "", 3);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(section.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 43) : "", 45))));
                                        }
                                    }
                                }
                                // subSection is null when the section is null or lacks the key, so
                                // the three sub-section blocks below are all skipped together.
                                Map subSection;
                                if (section != null) {
                                    seed = StringDecoder.seed();
                                    if (section.containsKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(120, "") : "", -7))) {
                                        seed = StringDecoder.seed();
                                        subSection = (Map) section.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 93) : "", 2907));
                                    } else {
                                        subSection = null;
                                    }
                                } else {
                                    subSection = null;
                                }
                                if (subSection != null) {
                                    seed = StringDecoder.seed();
                                    if (subSection.containsKey(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 97), 52))) {
                                        seed = StringDecoder.seed();
                                        if (subSection.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 35) : "", 3)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(57, ""), 6);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(subSection.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 2), 325))));
                                        }
                                    }
                                }
                                if (subSection != null) {
                                    seed = StringDecoder.seed();
                                    if (subSection.containsKey(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(119, ""), 5))) {
                                        seed = StringDecoder.seed();
                                        if (subSection.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 93) : "", 28)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 103) : "", 6);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(subSection.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(111, ""), 79))));
                                        }
                                    }
                                }
                                if (subSection != null) {
                                    seed = StringDecoder.seed();
                                    if (subSection.containsKey(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(71, ""), 4))) {
                                        seed = StringDecoder.seed();
                                        if (subSection.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 108), -115)) != null) {
                                            seed = StringDecoder.seed();
                                            Map payload = (Map) subSection.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 105), 2501));
                                            seed = StringDecoder.seed();
                                            // Gson serializes the payload map to JSON, which is
                                            // stored as bytes in the platform default charset; a
                                            // null payload serializes to the text null.
                                            contentValues.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 24) : "", -9), new Gson().toJson(payload).getBytes());
                                        }
                                    }
                                }
                                // detailSection is read from the same section map under a separate
                                // key and supplies up to four more text columns.
                                Map detailSection;
                                if (section != null) {
                                    seed = StringDecoder.seed();
                                    if (section.containsKey(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 20), 585))) {
                                        seed = StringDecoder.seed();
                                        detailSection = (Map) section.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 54) : "", 71));
                                    } else {
                                        detailSection = null;
                                    }
                                } else {
                                    detailSection = null;
                                }
                                if (detailSection != null) {
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(86, ""), 40))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(57, "") : "", 137)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 99) : "", 1085);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(103, "") : "", 26))));
                                        }
                                    }
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(90, ""), -72))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(67, ""), -14)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 53) : "", 196);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(67, "") : "", 24))));
                                        }
                                    }
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(36, ""), 175))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 100) : "", 3)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(15, "") : "", 6);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(50, ""), -53))));
                                        }
                                    }
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(2, "") : "", 1947))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 102), 1239)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 33), 363);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 121), 50))));
                                        }
                                    }
                                }
                            }
                        }
                        seed = StringDecoder.seed();
                        // A second section, with its own keys, goes through the same steps as the
                        // first: a direct value, a sub-section with two text fields and a
                        // serialized payload, and a detail section with four text fields.
                        if (linkDetails.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(31, "") : "", -4))) {
                            seed = StringDecoder.seed();
                            if (linkDetails.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 40) : "", 483)) != null) {
                                seed = StringDecoder.seed();
                                Map section = (Map) linkDetails.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(39, "") : "", 5));
                                if (section != null) {
                                    seed = StringDecoder.seed();
                                    if (section.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(32, "") : "", 158))) {
                                        seed = StringDecoder.seed();
                                        if (section.get(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(126, "") : "", 9)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 53), 6);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(section.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(115, ""), -23))));
                                        }
                                    }
                                }
                                Map subSection;
                                if (section != null) {
                                    seed = StringDecoder.seed();
                                    if (section.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 88) : "", 5))) {
                                        seed = StringDecoder.seed();
                                        subSection = (Map) section.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(106, "") : "", 3));
                                    } else {
                                        subSection = null;
                                    }
                                } else {
                                    subSection = null;
                                }
                                if (subSection != null) {
                                    seed = StringDecoder.seed();
                                    if (subSection.containsKey(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 12), 6))) {
                                        seed = StringDecoder.seed();
                                        if (subSection.get(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(5, "") : "", 3)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(86, ""), 3);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(subSection.get(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(30, "") : "", -37))));
                                        }
                                    }
                                }
                                if (subSection != null) {
                                    seed = StringDecoder.seed();
                                    if (subSection.containsKey(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 60) : "", 5))) {
                                        seed = StringDecoder.seed();
                                        if (subSection.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(88, ""), 227)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 91), -10);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(subSection.get(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(126, "") : "", 1375))));
                                        }
                                    }
                                }
                                if (subSection != null) {
                                    seed = StringDecoder.seed();
                                    if (subSection.containsKey(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 126), 22))) {
                                        seed = StringDecoder.seed();
                                        if (subSection.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(123, "") : "", 6)) != null) {
                                            seed = StringDecoder.seed();
                                            Map payload = (Map) subSection.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(41, "") : "", 120));
                                            seed = StringDecoder.seed();
                                            contentValues.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecryptor.decrypt(14, "") : "", 161), new Gson().toJson(payload).getBytes());
                                        }
                                    }
                                }
                                Map detailSection;
                                if (section != null) {
                                    seed = StringDecoder.seed();
                                    if (section.containsKey(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 61), 5))) {
                                        seed = StringDecoder.seed();
                                        detailSection = (Map) section.get(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(17, "") : "", 329));
                                    } else {
                                        detailSection = null;
                                    }
                                } else {
                                    detailSection = null;
                                }
                                if (detailSection != null) {
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 101), 106))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 70), 3)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 75) : "", 17);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 123), 5))));
                                        }
                                    }
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(102, "") : "", 1785))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 40), -1)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 62), 57);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(89, ""), 1375))));
                                        }
                                    }
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 37) : "", 1121))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 7), 45)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(97, ""), 425);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(53, ""), -35))));
                                        }
                                    }
                                    seed = StringDecoder.seed();
                                    if (detailSection.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 22) : "", 225))) {
                                        seed = StringDecoder.seed();
                                        if (detailSection.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(61, ""), 3)) != null) {
                                            seed = StringDecoder.seed();
                                            String column = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 17), 5);
                                            seed = StringDecoder.seed();
                                            contentValues.put(column, String.valueOf(detailSection.get(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 67), 6))));
                                        }
                                    }
                                }
                            }
                        }
                        seed = StringDecoder.seed();
                        // An extras map, when present, is stored as Gson JSON bytes; a non-Map
                        // value throws ClassCastException.
                        Map extras = (Map) linkDetails.get(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 61) : "", 3599));
                        if (extras != null) {
                            seed = StringDecoder.seed();
                            contentValues.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(122, ""), 54), new Gson().toJson(extras).getBytes());
                        }
                    }
                    // One insert per named link into the links provider, made before the delete
                    // below.
                    context.getContentResolver().insert(DynamicLinksProvider.CONTENT_URI, contentValues);
                }
            }
            int appendStep = 11;
            int placeholderCount = 1;
            int suffixStep = 12;
            // As for pages, a query over the whole links table with a two-column projection serves
            // only to decide whether the delete runs.
            ContentResolver contentResolver = context.getContentResolver();
            int step;
            Uri uri;
            String[] projection;
            if (Integer.parseInt("0") != 0) {
                step = 14;
                uri = null;
                projection = null;
            } else {
                uri = DynamicLinksProvider.CONTENT_URI;
                projection = new String[2];
                step = 9;
            }
            String[] target;
            int slot;
            if (step != 0) {
                seed = StringDecoder.seed();
                target = projection;
                slot = 0;
            } else {
                seed = 1;
                slot = 1;
                target = null;
            }
            String column;
            if (seed * 2 % seed == 0) {
                column = "";
            } else {
                column = StringDecoder.decode("", 95);
            }
            int skip = Integer.parseInt("0");
            String fallbackGuard = "0";
            String columnGuard;
            if (skip != 0) {
                columnGuard = "0";
                step = 4;
            } else {
                column = StringDecoder.decode(column, -18);
                columnGuard = "0";
                step = 11;
            }
            if (step != 0) {
                target[slot] = column;
                slot = 1;
                columnGuard = "0";
                target = projection;
            } else {
                slot = 0;
            }
            int modulus;
            int factor;
            if (Integer.parseInt(columnGuard) != 0) {
                slot = 1;
                seed = 1;
                modulus = 1;
                factor = 1;
            } else {
                seed = StringDecoder.seed();
                modulus = seed;
                factor = 5;
            }
            if (seed * factor % modulus != 0) {
                column = StringDecoder.decode("", 33);
            } else {
                column = "";
            }
            if (Integer.parseInt("0") != 0) {
                step = 9;
            } else {
                column = StringDecoder.decode(column, -67);
                step = 12;
            }
            if (step != 0) {
                target[slot] = column;
            }
            Cursor cursor = contentResolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                int size = linkNames.size();
                // Names are bound in insertion order to the placeholders appended at the end of
                // the selection.
                String[] nameArgs = (String[]) (Integer.parseInt("0") != 0 ? null : linkNames.toArray(new String[size]));
                if (nameArgs.length > 0) {
                    // The selection splices in group name, group type and page name as text
                    // between fixed clauses, then ends with one placeholder per collected link
                    // name. The page name thus takes part in this delete, unlike in
                    // deleteDynamicLinks.
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") != 0) {
                        seed = 1;
                        modulus = 1;
                        factor = 1;
                    } else {
                        seed = StringDecoder.seed();
                        modulus = seed;
                        factor = 5;
                    }
                    String clause;
                    if (seed * factor % modulus != 0) {
                        clause = StringDecryptor.decrypt(104, "");
                    } else {
                        clause = "";
                    }
                    String clauseGuard;
                    if (Integer.parseInt("0") != 0) {
                        step = 9;
                        clauseGuard = "0";
                    } else {
                        clause = StringDecoder.decode(clause, 6);
                        clauseGuard = "0";
                        step = 12;
                    }
                    if (step != 0) {
                        builder.append(clause);
                        builder.append(groupName);
                        clauseGuard = "0";
                    }
                    if (Integer.parseInt(clauseGuard) != 0) {
                        seed = 1;
                        modulus = 1;
                        factor = 1;
                    } else {
                        seed = StringDecoder.seed();
                        modulus = seed;
                        factor = 4;
                    }
                    if (seed * factor % modulus == 0) {
                        clause = "";
                    } else {
                        clause = StringDecoder.decode("", 123);
                    }
                    builder.append(Integer.parseInt("0") == 0 ? StringDecoder.decode(clause, 83) : clause);
                    seed = StringDecoder.seed();
                    if (seed * 3 % seed == 0) {
                        clause = "";
                    } else {
                        clause = StringDecryptor.decrypt(30, "");
                    }
                    if (Integer.parseInt("0") != 0) {
                        step = 5;
                    } else {
                        clause = StringDecoder.decode(clause, 1007);
                        step = 15;
                    }
                    if (step != 0) {
                        builder.append(clause);
                        seed = StringDecoder.seed();
                    } else {
                        seed = 1;
                    }
                    if (seed * 5 % seed == 0) {
                        clause = "";
                    } else {
                        clause = StringDecoder.decode("", 45);
                    }
                    if (Integer.parseInt("0") != 0) {
                        clauseGuard = "0";
                        step = 15;
                    } else {
                        clause = StringDecoder.decode(clause, 52);
                        clauseGuard = "0";
                        step = 11;
                    }
                    if (step != 0) {
                        builder.append(clause);
                        builder.append(groupType);
                        clauseGuard = "0";
                    }
                    if (Integer.parseInt(clauseGuard) != 0) {
                        seed = 1;
                        modulus = 1;
                        factor = 1;
                    } else {
                        seed = StringDecoder.seed();
                        modulus = seed;
                        factor = 5;
                    }
                    if (seed * factor % modulus == 0) {
                        clause = "";
                    } else {
                        clause = StringDecoder.decode("", 91);
                    }
                    if (Integer.parseInt("0") != 0) {
                        step = 14;
                    } else {
                        clause = StringDecoder.decode(clause, -35);
                        step = 9;
                    }
                    if (step != 0) {
                        builder.append(clause);
                        seed = StringDecoder.seed();
                    } else {
                        seed = 1;
                    }
                    if (seed * 4 % seed != 0) {
                        clause = StringDecoder.decode("", 100);
                    } else {
                        clause = "";
                    }
                    if (Integer.parseInt("0") == 0) {
                        clause = StringDecoder.decode(clause, 3);
                        appendStep = 8;
                    }
                    if (appendStep != 0) {
                        builder.append(clause);
                        seed = StringDecoder.seed();
                    } else {
                        seed = 1;
                    }
                    if (seed * 4 % seed == 0) {
                        clause = "";
                    } else {
                        clause = StringDecoder.decode("", 51);
                    }
                    if (Integer.parseInt("0") != 0) {
                        step = 12;
                        clauseGuard = "0";
                    } else {
                        clause = StringDecoder.decode(clause, 1617);
                        clauseGuard = "0";
                        step = 9;
                    }
                    if (step != 0) {
                        builder.append(clause);
                        builder.append(pageName);
                        clauseGuard = "0";
                    }
                    if (Integer.parseInt(clauseGuard) != 0) {
                        seed = 1;
                        modulus = 1;
                        factor = 1;
                    } else {
                        seed = StringDecoder.seed();
                        modulus = seed;
                        factor = 3;
                    }
                    if (seed * factor % modulus == 0) {
                        clause = "";
                    } else {
                        clause = StringDecryptor.decrypt(107, "");
                    }
                    if (Integer.parseInt("0") != 0) {
                        suffixStep = 4;
                    } else {
                        clause = StringDecoder.decode(clause, 943);
                    }
                    if (suffixStep != 0) {
                        builder.append(clause);
                        seed = StringDecoder.seed();
                    } else {
                        seed = 1;
                    }
                    if (seed * 3 % seed == 0) {
                        clause = "";
                    } else {
                        clause = StringDecoder.decode("", 10);
                    }
                    builder.append(Integer.parseInt("0") == 0 ? StringDecoder.decode(clause, 31) : clause);
                    seed = StringDecoder.seed();
                    if (seed * 4 % seed != 0) {
                        clause = StringDecryptor.decrypt(43, "");
                    } else {
                        clause = "";
                    }
                    if (Integer.parseInt("0") != 0) {
                        step = 4;
                        clauseGuard = "0";
                    } else {
                        clause = StringDecoder.decode(clause, 371);
                        step = 8;
                        clauseGuard = "0";
                    }
                    int stepOffset;
                    if (step != 0) {
                        builder.append(clause);
                        // placeholderCount becomes the number of link names; with two links,
                        // makeQueryPlaceHolder is called with 2.
                        placeholderCount = nameArgs.length;
                        clauseGuard = "0";
                        stepOffset = 0;
                    } else {
                        stepOffset = step + 6;
                    }
                    String suffix;
                    if (Integer.parseInt(clauseGuard) != 0) {
                        step = stepOffset + 15;
                        fallbackGuard = clauseGuard;
                        suffix = null;
                    } else {
                        builder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(placeholderCount));
                        step = stepOffset + 3;
                        suffix = "";
                    }
                    String selection;
                    if (step != 0) {
                        selection = builder.append(suffix).toString();
                    } else {
                        guard = fallbackGuard;
                        selection = null;
                    }
                    ContentResolver resolver;
                    // guard is still "0" from the loop, so the resolver is taken from the context.
                    if (Integer.parseInt(guard) != 0) {
                        selection = null;
                        resolver = null;
                    } else {
                        resolver = context.getContentResolver();
                    }
                    // Deletes from the links provider using the built selection, with the link
                    // names as its arguments.
                    resolver.delete(DynamicLinksProvider.CONTENT_URI, selection, nameArgs);
                }
            }
            // The cursor is closed whether or not the delete ran.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return;
        }
        // Reached only when the links list is missing or empty.
        deleteDynamicLinks(context, groupName, groupType);
    }

    /**
     * Stores the inputs without checks; nothing runs until doInBackground or insertToDBNew is
     * called.
     */
    public DynamicLinkPageStructureOperation(String json, String groupName, String groupType, DynamicLinkListCompleteListener listener) {
        this.json = json;
        this.groupName = groupName;
        this.groupType = groupType;
        this.listener = listener;
    }

    /**
     * Parses json, writes it to the providers, then hands the group's sorted page groups to the
     * listener. Exceptions raised while parsing or saving are caught and logged, and the listener
     * step still runs. With null json, or json equal to a fixed string, it logs once and returns
     * without notifying.
     */
    public void insertToDBNew(Context context) {
        StringBuilder builder = new StringBuilder();
        int skip = Integer.parseInt("0");
        int statusStep = 13;
        int step;
        int keyIndex;
        if (skip != 0) {
            step = 12;
            keyIndex = 1;
        } else {
            step = 13;
            keyIndex = 6;
        }
        int seed;
        int modulus;
        int factor;
        if (step != 0) {
            seed = StringDecryptor.seed();
            modulus = seed;
            factor = 3;
        } else {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        // keyIndex is 6 here, and the logged message is the decoded prefix followed by groupName.
        String message = StringDecryptor.decrypt(keyIndex, seed * factor % modulus != 0 ? StringDecoder.decode("", 57) : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(message);
            message = groupName;
        }
        DynamicLinkLogger.printDynamicLinkLogs(builder.append(message).toString());
        String json = this.json;
        if (json != null) {
            if (Integer.parseInt("0") != 0) {
                step = 14;
                keyIndex = 1;
            } else {
                keyIndex = 46;
                step = 8;
            }
            int logKeyIndex = 5;
            if (step != 0) {
                seed = StringDecryptor.seed();
                modulus = seed;
                factor = 5;
            } else {
                seed = 1;
                modulus = 1;
                factor = 1;
            }
            // A null json, or one equal to the fixed string chosen by key index 46, ends the
            // method here with no writes and no callback.
            if (!json.equals(StringDecryptor.decrypt(keyIndex, seed * factor % modulus != 0 ? StringDecoder.decode("", 119) : ""))) {
                int errorKeyIndex = 4;
                // The labelled block lets each outcome break out to the shared page-group fetch
                // below. Falling through it, when the header is missing, lacks its key or its
                // status does not match, logs one extra message first.
                process: {
                    try {
                        // toMap turns the JSON into nested maps and lists; a failure here lands in
                        // the catch below.
                        Map<String, Object> map = OndotJSONUtils.toMap(this.json);
                        seed = StringDecryptor.seed();
                        // The header is cast to Map; a header of another type throws and is
                        // caught.
                        Map header = (Map) map.get(StringDecryptor.decrypt(12, seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(125, "")));
                        if (header != null) {
                            seed = StringDecryptor.seed();
                            if (header.containsKey(StringDecryptor.decrypt(31, seed * 4 % seed != 0 ? StringDecryptor.decrypt(8, "") : ""))) {
                                seed = StringDecryptor.seed();
                                Object status = header.get(StringDecryptor.decrypt(-24, seed * 3 % seed != 0 ? StringDecryptor.decrypt(19, "") : ""));
                                int skipStatus = Integer.parseInt("0");
                                int multiplier = 0;
                                int left;
                                int right;
                                String statusText;
                                if (skipStatus != 0) {
                                    statusStep = 4;
                                    left = 0;
                                    right = 0;
                                    statusText = null;
                                } else {
                                    // String.valueOf turns a null status into the text "null", so
                                    // the comparison below never sees a null reference.
                                    statusText = String.valueOf(status);
                                    left = -45;
                                    right = -4;
                                }
                                if (statusStep != 0) {
                                    seed = StringDecryptor.seed();
                                    // -45 - (-4) gives key index -41 for the expected status,
                                    // which is compared ignoring case against the header's status
                                    // text.
                                    keyIndex = left - right;
                                    modulus = seed;
                                } else {
                                    seed = 1;
                                    modulus = 1;
                                    keyIndex = 1;
                                }
                                if (statusText.equalsIgnoreCase(StringDecryptor.decrypt(keyIndex, seed * 2 % modulus == 0 ? "" : StringDecoder.decode("", 125)))) {
                                    seed = StringDecryptor.seed();
                                    Object body = map.get(StringDecryptor.decrypt(153, seed * 2 % seed != 0 ? StringDecoder.decode("", 94) : ""));
                                    // A body that is not a Map, or that lacks the list key, skips
                                    // to deleting this group's links and page structures.
                                    boolean isMap = body instanceof Map;
                                    String guard = "0";
                                    if (isMap) {
                                        Map bodyMap = (Map) body;
                                        if (Integer.parseInt("0") != 0) {
                                            step = 14;
                                            keyIndex = 1;
                                        } else {
                                            step = 11;
                                            keyIndex = 81;
                                        }
                                        if (step != 0) {
                                            seed = StringDecryptor.seed();
                                            modulus = seed;
                                            factor = 3;
                                        } else {
                                            seed = 1;
                                            modulus = 1;
                                            factor = 1;
                                        }
                                        if (bodyMap.containsKey(StringDecryptor.decrypt(keyIndex, seed * factor % modulus != 0 ? StringDecryptor.decrypt(87, "") : ""))) {
                                            Map pagesMap = (Map) body;
                                            seed = StringDecryptor.seed();
                                            // A missing list writes nothing and deletes nothing,
                                            // and the code still breaks out to the callback step.
                                            List list = (List) pagesMap.get(StringDecryptor.decrypt(105, seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(15, "")));
                                            if (list != null) {
                                                // Only Map items that hold both required keys and a
                                                // non-null type are saved; other items are ignored
                                                // without a log line.
                                                for (Object item : list) {
                                                    if (item instanceof Map) {
                                                        Map itemMap = (Map) item;
                                                        if (Integer.parseInt("0") != 0) {
                                                            step = 9;
                                                            keyIndex = 1;
                                                        } else {
                                                            step = 7;
                                                            keyIndex = 81;
                                                        }
                                                        if (step != 0) {
                                                            seed = StringDecryptor.seed();
                                                            modulus = seed;
                                                            factor = 3;
                                                        } else {
                                                            seed = 1;
                                                            modulus = 1;
                                                            factor = 1;
                                                        }
                                                        if (itemMap.containsKey(StringDecryptor.decrypt(keyIndex, seed * factor % modulus == 0 ? "" : StringDecoder.decode("", 104)))) {
                                                            Map typedItem = (Map) item;
                                                            if (Integer.parseInt("0") != 0) {
                                                                step = 4;
                                                                keyIndex = 1;
                                                            } else {
                                                                keyIndex = 83;
                                                                step = 3;
                                                            }
                                                            if (step != 0) {
                                                                seed = StringDecryptor.seed();
                                                                modulus = seed;
                                                                factor = 2;
                                                            } else {
                                                                seed = 1;
                                                                modulus = 1;
                                                                factor = 1;
                                                            }
                                                            if (typedItem.containsKey(StringDecryptor.decrypt(keyIndex, seed * factor % modulus != 0 ? StringDecryptor.decrypt(58, "") : ""))) {
                                                                Map pageItem = (Map) item;
                                                                if (Integer.parseInt("0") != 0) {
                                                                    step = 14;
                                                                    keyIndex = 1;
                                                                } else {
                                                                    step = 15;
                                                                    keyIndex = -4;
                                                                }
                                                                if (step != 0) {
                                                                    seed = StringDecryptor.seed();
                                                                    modulus = seed;
                                                                    factor = 5;
                                                                } else {
                                                                    seed = 1;
                                                                    modulus = 1;
                                                                    factor = 1;
                                                                }
                                                                Object pageType = pageItem.get(StringDecryptor.decrypt(keyIndex, seed * factor % modulus == 0 ? "" : StringDecryptor.decrypt(6, "")));
                                                                if (pageType != null) {
                                                                    String pageTypeText = String.valueOf(pageType);
                                                                    int logStep;
                                                                    String logGuard;
                                                                    if (Integer.parseInt("0") != 0) {
                                                                        logGuard = "0";
                                                                        logStep = 11;
                                                                    } else {
                                                                        // The field is overwritten before saving, so after
                                                                        // the loop it holds the last saved item's type and
                                                                        // the final page-group lookup uses it. Each item is
                                                                        // saved under its own type, which can differ from
                                                                        // the constructor's.
                                                                        groupType = pageTypeText;
                                                                        savePageStructures(context, (Map) item, groupName, pageTypeText);
                                                                        logGuard = "0";
                                                                        logStep = 6;
                                                                    }
                                                                    StringBuilder logBuilder;
                                                                    if (logStep != 0) {
                                                                        logBuilder = new StringBuilder();
                                                                        logGuard = "0";
                                                                        logStep = 0;
                                                                    } else {
                                                                        logStep += 4;
                                                                        logBuilder = null;
                                                                    }
                                                                    if (Integer.parseInt(logGuard) != 0) {
                                                                        logStep += 9;
                                                                        keyIndex = 1;
                                                                    } else {
                                                                        logStep += 2;
                                                                        // logStep goes from 6 to 0 and then to 2, so the log
                                                                        // prefix uses key index -2.
                                                                        keyIndex = -2;
                                                                    }
                                                                    if (logStep != 0) {
                                                                        seed = StringDecryptor.seed();
                                                                        factor = 4;
                                                                        modulus = seed;
                                                                    } else {
                                                                        seed = 1;
                                                                        modulus = 1;
                                                                        factor = 1;
                                                                    }
                                                                    DynamicLinkLogger.printDynamicLinkLogs(logBuilder.append(StringDecryptor.decrypt(keyIndex, seed * factor % modulus == 0 ? "" : StringDecoder.decode("", 54))).append(groupName).toString());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Breaks past the fallback log; once the list key has
                                            // been found, the deletes below do not run.
                                            break process;
                                        }
                                    }
                                    // Links are deleted before page structures, both by group name
                                    // and the unchanged groupType.
                                    deleteDynamicLinks(context, groupName, groupType);
                                    if (Integer.parseInt("0") != 0) {
                                        guard = "0";
                                        step = 15;
                                    } else {
                                        deletePageStructures(context, groupName, groupType);
                                        step = 10;
                                    }
                                    if (step != 0) {
                                        multiplier = 47;
                                        guard = "0";
                                    } else {
                                        logKeyIndex = 1;
                                    }
                                    if (Integer.parseInt(guard) != 0) {
                                        seed = 1;
                                        modulus = 1;
                                    } else {
                                        // logKeyIndex becomes 5 * 47 = 235 for the log message.
                                        logKeyIndex *= multiplier;
                                        seed = StringDecryptor.seed();
                                        modulus = seed;
                                    }
                                    DynamicLinkLogger.printDynamicLinkLogs(StringDecryptor.decrypt(logKeyIndex, seed * 4 % modulus == 0 ? "" : StringDecoder.decode("", 10)));
                                    break process;
                                }
                            }
                        }
                        if (Integer.parseInt("0") != 0) {
                            seed = 1;
                            modulus = 1;
                            keyIndex = 1;
                        } else {
                            seed = StringDecryptor.seed();
                            modulus = seed;
                            keyIndex = 4;
                        }
                        // Logged when the header is missing, lacks its key, or the status does not
                        // match; no rows are changed on this path.
                        DynamicLinkLogger.printDynamicLinkLogs(StringDecryptor.decrypt(keyIndex, seed * 4 % modulus != 0 ? StringDecryptor.decrypt(57, "") : ""));
                    } catch (Exception e) {
                        if (Integer.parseInt("0") != 0) {
                            errorKeyIndex = 1;
                            seed = 1;
                        } else {
                            seed = StringDecryptor.seed();
                        }
                        DynamicLinkLogger.printDynamicLinkLogs(StringDecryptor.decrypt(errorKeyIndex, seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(77, "")));
                    }
                }
                // Runs after every outcome of the parse block and reads groupName and the possibly
                // updated groupType.
                DynamicLinkManager instance = DynamicLinkManager.getInstance();
                String pageGroupName;
                String pageGroupType;
                if (Integer.parseInt("0") != 0) {
                    pageGroupName = null;
                    pageGroupType = null;
                } else {
                    pageGroupName = groupName;
                    pageGroupType = groupType;
                }
                // The manager supplies the page groups for this name and type; the shown code does
                // not check the result for null before sorting it.
                List<DynamicLinkPageGroup> dynamicLinkPageGroup = instance.getDynamicLinkPageGroup(pageGroupName, pageGroupType);
                // Sorted in place on the background thread with compareGroupOrder, before the list
                // is posted.
                dynamicLinkPageGroup.sort((Comparator<DynamicLinkPageGroup>) (a, b) -> compareGroupOrder(a, b));
                if (listener != null) {
                    // postDelayed with 0 ms queues the callback on the main looper, so the
                    // listener runs on the main thread after the messages already queued there.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> notifyListComplete(dynamicLinkPageGroup), 0L);
                }
            }
        }
    }
}
