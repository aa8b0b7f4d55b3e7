/*
 * A ViewPager2 FragmentStateAdapter whose page count is fixed at construction and whose pages come
 * from the creator callback. getItemId derives a stable id from the fragment's class simple name
 * and its arguments' toString. Each id it hands out is recorded in itemIds, so containsItem
 * reports exactly those ids.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashSet;
import java.util.Optional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
	public final Function1<Integer, Fragment> creator;
	public final int itemCount;
	/**
	 * Entries are only ever added here, never removed.
	 */
	public final HashSet<Long> itemIds=new HashSet<>();
	public PagerFragmentAdapter(Fragment fragment, int size, Function1<? super Integer, ? extends Fragment> creator) {
		super(fragment);
		this.itemCount =size;
		this.creator =(Function1<Integer, Fragment>) creator;
	}

	@Override
	public Fragment createFragment(int position) {
		return creator.invoke(position);
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	@Override
	public boolean containsItem(long itemId) {
		return itemIds.contains(itemId);
	}

	@Override
	public long getItemId(int position) {
		// creator builds a whole fragment just to derive its id, so it runs for id lookups as well
		// as in createFragment. Two positions whose fragments share a class and have equal
		// argument strings get the same id, and a fragment with no arguments is keyed by its class
		// name alone.
		Fragment fragment=creator.invoke(position);
		long id=(Reflection.getOrCreateKotlinClass(fragment.getClass()).getSimpleName()+Optional.ofNullable(fragment.getArguments())
			.map(Bundle::toString)
			.orElse("")).hashCode();
		itemIds.add(id);
		return id;
	}
}
