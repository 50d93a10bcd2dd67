/*
 * Reacts to the death of a client process's binder. It finds the token registered for the pid,
 * removes that token from the registry's queue and from the supervisor's proxy map, and checks the
 * registry's death log. The proxies left in the map are then sent a DeathEvent carrying the client
 * name, target, uid and whether the death counts as an LRU kill, and the outcome is logged.
 */
package app.supervisor;

import android.os.IBinder;

import app.feedback.LoggerFacade;

import com.syradex.lib.gartatia.lifecycle.supervisor.ClientRegistry;
import com.syradex.lib.gartatia.lifecycle.supervisor.DeathEvent;
import com.syradex.lib.gartatia.lifecycle.supervisor.ProcessProxy;
import com.syradex.lib.gartatia.lifecycle.supervisor.ProcessSupervisor;
import com.syradex.lib.gartatia.lifecycle.supervisor.ProcessToken;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Lazy;

public final class DeathWatcher implements IBinder.DeathRecipient {
    public final ClientRegistry registry;
    public final int pid;
    public final ClientRegistry.ClientInfo info;

    public DeathWatcher(ProcessToken caller, ClientRegistry registry, int pid, ClientRegistry.ClientInfo info) {
        this.registry = registry;
        this.pid = pid;
        this.info = info;
    }

    @Override
    public final void binderDied() {
        ClientRegistry registry = this.registry;
        int pid = this.pid;
        ClientRegistry.ClientInfo info = this.info;
        new String(new char[0]);
        try {
            ProcessToken token = registry.tokens.tokenOf(pid);
            // True only if the token was still queued; this result feeds the LRU-kill flag below.
            boolean remove = ((ConcurrentLinkedQueue) registry.tokenQueue.getValue()).remove(token);
            Lazy proxyRegistryProvider = ProcessSupervisor.proxyRegistryProvider;
            // The proxy is removed before the broadcast, so the dead client's proxy is no longer
            // in the map handed to invokeEach.
            ProcessProxy remove2 = (ProcessProxy) ((ConcurrentHashMap) ((ProcessSupervisor.ProxyRegistry) proxyRegistryProvider.getValue()).proxies.getValue()).remove(token);
            boolean expected = ClientRegistry.state.deathLog.consume(token);
            ProcessSupervisor.ProxyRegistry proxyRegistry = (ProcessSupervisor.ProxyRegistry) proxyRegistryProvider.getValue();
            String clientName = info.getClientName();
            String target = token.getTarget();
            int uid = token.getUid();
            // A death that was neither queued nor logged beforehand is reported as an LRU kill.
            boolean isLruKill = !remove && !expected;
            proxyRegistry.invokeEach((ConcurrentHashMap) proxyRegistry.proxies.getValue(), new DeathEvent(clientName, target, uid, isLruKill));
            LoggerFacade.instance.i(ClientRegistry.TAG, pid + "-" + token + " was dead. is LRU kill? " + (!remove && !expected));
        } catch (Throwable th) {
        }
    }
}
