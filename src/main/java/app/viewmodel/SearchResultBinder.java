/*
 * Result handler for the user search: it passes each returned list of users to the adapter it was
 * built with, calling addItems with the flag true.
 */
package app.viewmodel;

import app.adapter.PickUserAdapter;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultBinder extends Lambda<Unit> implements Function1<List<UnionUser>, Unit> {
    public final PickUserAdapter adapter;

    public SearchResultBinder(PickUserAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Unit invoke(List<UnionUser> dataContainor) {
        adapter.addItems(dataContainor, true);
        return Unit.INSTANCE;
    }
}
