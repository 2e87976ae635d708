package app.syvotra.vpn.data.sync;

import app.syvotra.vpn.common.utils.TaskEmitters;
import app.syvotra.vpn.domain.model.Server;
import app.syvotra.vpn.domain.repository.SyncRepository;

import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.Observable;

import java.util.List;

/**
 * Reads the servers collection; has no state of its own.
 */
public final class SyncHelper implements SyncRepository {
    public SyncHelper() {
    }

    /**
     * The servers, in the query's order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<List<Server>> getServers() {
        return Observable.<b.d.d.w.x>create(emitter -> TaskEmitters.emit(FirebaseFirestore.getInstance().collection("servers").get(), emitter))
                .map(ServerListMapper.INSTANCE);
    }
}
