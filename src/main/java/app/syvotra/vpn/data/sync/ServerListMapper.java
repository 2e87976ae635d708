/*
 * Turns a result set of server documents into a list of Server objects, one per document, for the
 * servers query.
 */
package app.syvotra.vpn.data.sync;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import app.syvotra.vpn.domain.model.Server;

import b.d.d.w.w;
import b.d.d.w.x;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServerListMapper<T, R> implements Function {

    public static final ServerListMapper INSTANCE = new ServerListMapper<>();

    @Override
    public Object apply(Object obj) {
        x documents = (x) obj;
        Intrinsics.checkParameterIsNotNull(documents, "documents");
        // Order follows the iterator, and an empty result gives an empty list; a conversion that
        // throws aborts the whole mapping with its exception.
        ArrayList arrayList = new ArrayList<>();
        Iterator<w> iterator = documents.iterator();
        while (iterator.hasNext()) {
            Server.Companion companion = Server.Companion;
            w next = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(next, "it");
            arrayList.add(companion.fromFirebase(next));
        }
        return arrayList;
    }
}
