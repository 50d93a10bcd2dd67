/*
 * Writes a list to a file as JSON from inside a coroutine, built as a two-argument suspending
 * lambda. create binds a fresh copy to a continuation, and invoke builds that copy and runs
 * invokeSuspend, which writes the file and returns without suspending.
 */
package com.syradex.lib.downloader.db;

import com.google.gson.Gson;

import app.device.JsonUtil;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListFileWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List item;
    public final File itemFile;

    public ListFileWriter(File file, List list, Continuation continuation) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, continuation);
        this.itemFile = file;
        this.item = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ListFileWriter(this.itemFile, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on the new instance from create, so this object only carries the file and
        // list over to it.
        return ((ListFileWriter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, its exception is rethrown here
        // before anything is written.
        ResultKt.throwOnFailure(obj);
        Gson gson = JsonUtil.gson;
        // writeText replaces any existing content of the file with the UTF-8 JSON text.
        FilesKt.writeText(this.itemFile, JsonUtil.toJson(this.item), Charsets.UTF_8);
        return Unit.INSTANCE;
    }
}
