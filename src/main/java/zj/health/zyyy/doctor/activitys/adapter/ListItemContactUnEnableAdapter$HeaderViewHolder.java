package zj.health.zyyy.doctor.activitys.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.db.ContactDB;

class ListItemContactUnEnableAdapter$HeaderViewHolder {
        TextView text;

        public ListItemContactUnEnableAdapter$HeaderViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        public void bindText(CharSequence s) {
            text.setText(s);
        }

        /**
         * View type 0 shows the first letter of nameLetter, or "#" when it is empty. Other types
         * show the department name.
         */
        public void bind(ContactDB person) {
            text.setText(person.getViewType() == 0 ? (TextUtils.isEmpty(person.nameLetter) ? "#" : String.valueOf(person.nameLetter.charAt(0))) : person.deptName);
        }
    }
