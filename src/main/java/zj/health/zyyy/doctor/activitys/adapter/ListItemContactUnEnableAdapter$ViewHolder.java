package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.ContactDB;

/**
 * Contact row with an avatar, a name and a department.
 */
class ListItemContactUnEnableAdapter$ViewHolder implements FactoryAdapter.ViewHolderFactory {

        NetworkedCacheableImageView photo;

        TextView name;

        TextView dept;

        public ListItemContactUnEnableAdapter$ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        @Override
        public void bind(Object o, int position, FactoryAdapter adapter) {
            bind((ContactDB) o, position, adapter);
        }

        public void bind(ContactDB contact, int position, FactoryAdapter adapter) {
            name.setText(contact.name);
            // A blank or whitespace-only department shows the "none" string. deptName must not be
            // null, since trim is called on it.
            if(contact.deptName.trim().length() > 0) {
                dept.setText(contact.deptName);
            } else {
                dept.setText(R.string.none);
            }
            photo.loadImage(contact.photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.img_avatar_defalut).width(60).height(60), null);
        }

    }
