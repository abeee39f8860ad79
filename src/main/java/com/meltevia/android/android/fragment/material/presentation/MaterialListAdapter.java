/*
 * Binds Material objects to grid cells for a RecyclerView. Each bind tries a thumbnail decoded
 * from a local .ggb zip, falls back to a Glide load from a URL, picks a tag icon, sets the title
 * and attaches an ItemClickListener. The protected fields are expected to be filled by
 * MaterialAdapterFactory before use. insertItems and sortByName shape the list order outside of
 * binding.
 */
package com.meltevia.android.android.fragment.material.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltevia.android.android.activity.ActivityUtils;
import com.meltevia.android.res.R;
import com.meltevia.android.main.AppA;
import com.meltevia.android.sync.SyncTaskQueue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MaterialListAdapter extends RecyclerView.Adapter {

	/**
	 * Must be non-null before insertItems runs; getItemCount treats null as empty.
	 */
	public List<org.obnenex.common.move.ggtapi.models.Material> items;
	protected int imageSize;
	protected LayoutInflater inflater;
	protected Context context;
	protected SyncTaskQueue materialFiles;
	protected AppA app;
	public OnItemClickListener listener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.material_list_item,
				parent, false);
		return new MaterialViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		MaterialViewHolder holder = (MaterialViewHolder) viewHolder;
		final org.obnenex.common.move.ggtapi.models.Material item = items.get(position);

		// Load offline thumbnail preview
		ImageView image = holder.image;
		Bitmap bitmap = null;

		try {
			// The zip lookup runs only when n is true and the queue returns a file. Any exception,
			// including the IllegalArgumentException for a non-.ggb file, is printed and leaves
			// bitmap null, so the Glide fallback runs.
			if (item.n) {
				File file = materialFiles.getFile(item);
				if (file != null) {
					// A .ggb file is read as a zip archive, and the entry obnenex_thumbnail.png
					// is decoded straight from the zip stream.
					if (file.getName().endsWith(".ggb")) {
						FileInputStream fis = new FileInputStream(file);
						ZipInputStream zis = new ZipInputStream(fis);

						ZipEntry zipEntry = null;
						Bitmap thumbnail = null;
						while ((zipEntry = zis.getNextEntry()) != null) {
							if (zipEntry.getName()
									.equals("obnenex_thumbnail.png")) {
								// read the data of the thumbnail
								thumbnail = BitmapFactory.decodeStream(zis);
								// Stops at the first matching entry, so decodeStream reads only
								// that entry's bytes. If no entry matches, thumbnail stays null.
								break;
							} else {
								zis.closeEntry();
							}
						}
						zis.close();
						fis.close();
						bitmap = thumbnail;
					} else {
						throw new IllegalArgumentException(
								"Preview image source file has to be "
										+ "of the type .ggb");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		} else {
			// Uses o unless it is null or empty, then m.
			String url = item.o;
			if (url == null || "".equals(url)) {
				url = item.m;
			}
			Glide.with(context).load(url).centerCrop().crossFade()
					.placeholder(R.drawable.error_thumbnail).dontAnimate().into(image);
		}

		// Tag: type of material (book, worksheet, 2D, 3D)
		ImageView tagView = holder.tagView;
		// Every branch sets the tag's visibility because holders are recycled, so a GONE must undo
		// a VISIBLE left from an earlier item. Items that match the current app get no tag unless
		// they are a book or worksheet.
		if (item.c == org.obnenex.common.move.ggtapi.models.h.a_2.book) {
			tagView.setImageResource(R.drawable.icon_material_book);
			tagView.setVisibility(View.VISIBLE);
		} else if (item.c == org.obnenex.common.move.ggtapi.models.h.a_2.ws
				|| ActivityUtils.isWorksheet(item)) {
			tagView.setImageResource(R.drawable.icon_material_worksheet);
			tagView.setVisibility(View.VISIBLE);
		} else {
			if (!app.matchesCurrentApp(item)) {
				switch (AppA.getAppType(item)) {
					case GRAPHING_CALCULATOR:
						tagView.setImageResource(R.drawable.tag_g2d);
						tagView.setVisibility(View.VISIBLE);
						break;
					case GRAPHING_CALCULATOR_3D:
						tagView.setImageResource(R.drawable.tag_g3d);
						tagView.setVisibility(View.VISIBLE);
						break;
					default:
						tagView.setVisibility(View.GONE);
						break;
				}
			} else {
				tagView.setVisibility(View.GONE);
			}
		}

		// Title
		holder.title.setText(item.b);

		// Resource click listener
		holder.container.setOnClickListener(new ItemClickListener(this, item));
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * Adds the pinned materials up to the last supported one first, then the
	 * normal materials and then the remaining pinned materials.
	 */
	public final void insertItems(ArrayList<org.obnenex.common.move.ggtapi.models.Material> pinned,
			ArrayList<org.obnenex.common.move.ggtapi.models.Material> normal) {

		// With no pinned list, normal is appended unchanged.
		if (pinned == null) {
			items.addAll(normal);
			return;
		}

		// Find the last supported pinned material
		int lastSupported = -1;
		// Example: pinned [A,B,C,D] with C the last supported gives lastSupported=2, so the order
		// becomes A,B,C, the normal items, then D. If none are supported, lastSupported stays -1
		// and every pinned item goes after the normal ones.
		for (int i = pinned.size() - 1; i >= 0; i--) {
			if (ActivityUtils.isSupported(app, pinned.get(i))) {
				lastSupported = i;
				break;
			}
		}

		// Pinned materials up to the last supported one come first
		for (int i = 0; i <= lastSupported; i++) {
			this.items.add(pinned.get(i));
		}

		// Append the normal materials
		if (normal != null) {
			for (final org.obnenex.common.move.ggtapi.models.Material item : normal) {
				this.items.add(item);
			}
		}

		// Last, add the remaining pinned materials
		for (int i = lastSupported+1; i < pinned.size(); i++) {
			this.items.add(pinned.get(i));
		}
	}

	/**
	 * Sorts the list passed in, in place, not items; the order is descending by a().
	 */
	public final void sortByName(List<org.obnenex.common.move.ggtapi.models.Material> initItems) {
		Collections.sort(initItems, new ReverseNameComparator(this));
	}


	/**
	 * Caches the cell's views once per inflated layout, so binding avoids repeated lookups.
	 */
	final class MaterialViewHolder extends RecyclerView.ViewHolder {

		MaterialImageView image;
		TextView title;
		ImageView tagView;
		View container;

		public MaterialViewHolder(ViewGroup container) {
			super(container);
			this.container = container;
			image = container.findViewById(
					R.id.material_image);
			title = container.findViewById(
					R.id.material_title);
			tagView = container.findViewById(
					R.id.tag_type);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(org.obnenex.common.move.ggtapi.models.Material item);
	}
}
