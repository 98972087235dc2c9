/*
 * Tracks whether the device has internet over cellular or Wi-Fi, acting as a ConnectivityManager
 * callback held in one static instance. onAvailable and onLost maintain the list of known
 * networks, and each callback re-derives currentNetworkType from those networks' capabilities.
 * When the type changes, a coroutine on the main scope tells every registered listener. manager
 * must be assigned before a callback arrives, because the recomputation queries it for each
 * tracked network.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 인터넷 연결 상태 확인을 위한 Util Class.
 */
public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {

    /**
     * Declaration order matters: compareTo ranks NONE below MOBILE below WIFI, which the
     * recomputation uses to keep the best type seen.
     */
    public enum NetworkType {
        NONE, MOBILE, WIFI
    }

    public interface NetworkTypeListener {
        void onNetworkTypeChanged(NetworkType networkType);
    }

    public static final NetworkStateMonitor instance;
    public static ConnectivityManager manager;
    public static final NetworkRequest networkRequest;
    public static final ArrayList<Network> networks;
    public static NetworkType currentNetworkType;
    public static final ArrayList<NetworkTypeListener> listeners;

    static {
        NetworkStateMonitor networkConnectionManager = new NetworkStateMonitor();
        instance = networkConnectionManager;
        networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
        networks = new ArrayList<>();
        currentNetworkType = NetworkType.NONE;
        listeners = new ArrayList<>();
    }

    public final void onChangeNetworkList() {
        ArrayList<Network> networkList = networks;
        ArrayList<NetworkCapabilities> capabilitiesList = new ArrayList<>();
        // A network counts only while it reports NET_CAPABILITY_INTERNET; a null capabilities
        // result is skipped.
        for (Network network : networkList) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                capabilitiesList.add(networkCapabilities);
            }
        }
        NetworkType newType = NetworkType.NONE;
        // Wi-Fi outranks mobile in any order, so one cellular network plus one Wi-Fi network
        // yields WIFI. A network with both transports counts as MOBILE because the cellular test
        // comes first.
        for (NetworkCapabilities networkCapabilities : capabilitiesList) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if (newType.compareTo(NetworkType.MOBILE) < 0) {
                    newType = NetworkType.MOBILE;
                }
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (newType.compareTo(NetworkType.WIFI) < 0) {
                    newType = NetworkType.WIFI;
                }
            }
        }
        NetworkType networkType = currentNetworkType;
        // Listeners are notified only when the type changes, not on every callback.
        if (networkType != newType) {
            currentNetworkType = newType;
            // The notifier reads currentNetworkType when it runs on the main thread. Listeners
            // therefore receive the value current at dispatch time, not necessarily the one that
            // triggered the launch.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkStateMonitor.ListenerNotifier(null));
        }
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        networks.add(network);
        onChangeNetworkList();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        // The network list is unchanged here; only capabilities such as gaining or losing internet
        // are re-evaluated.
        onChangeNetworkList();
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        networks.remove(network);
        onChangeNetworkList();
    }

    /**
     * Also true before any callback has run, since the type starts as NONE.
     */
    public static final boolean isDisconnected() {
        return currentNetworkType == NetworkType.NONE;
    }

    /**
     * 네트워크 타입 변경을 등록된 listener 들에게 전달
     */
    public static final class ListenerNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public CoroutineScope scope;

        public ListenerNotifier(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each launch gets a fresh notifier bound to the coroutine scope; invoke builds one
            // and runs its body at once.
            ListenerNotifier notifier = new ListenerNotifier(continuation);
            notifier.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) notifier;
        }

        @Override
        public Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
            return ((ListenerNotifier) (Object) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure, and otherwise notifies
            // listeners in registration order with the current type.
            ResultKt.throwOnFailure(obj);

            for (NetworkTypeListener listener : NetworkStateMonitor.listeners) {
                listener.onNetworkTypeChanged(NetworkStateMonitor.currentNetworkType);
            }
            return Unit.INSTANCE;
        }
    }
}
