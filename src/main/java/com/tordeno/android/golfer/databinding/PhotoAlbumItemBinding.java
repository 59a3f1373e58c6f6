/*
 * Abstract binding type for the photo album item layout, giving callers typed ways to inflate that
 * layout or attach to an existing view. Every inflate overload ends in inflateInternal with
 * R.layout.photo_album_item, and bind casts the binding the library finds or builds for a view.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;

/**
 * Binding with no views by id and no variables.
 */
public abstract class PhotoAlbumItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete binding watches;
   * PhotoAlbumItemBindingImpl passes 0.
   */
  protected PhotoAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoAlbumItemBinding>inflateInternal(inflater, R.layout.photo_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller adds to a parent
    // itself.
    return ViewDataBinding.<PhotoAlbumItemBinding>inflateInternal(inflater, R.layout.photo_album_item, null, false, component);
  }

  public static PhotoAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (PhotoAlbumItemBinding)bind(component, view, R.layout.photo_album_item);
  }
}
