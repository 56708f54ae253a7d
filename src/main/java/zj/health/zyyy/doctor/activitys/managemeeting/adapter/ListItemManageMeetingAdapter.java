/*
 * Turns meeting models into rows that show a date-and-weekday line, an am/pm time and the title,
 * and adds title filtering and first-character section indexing. TitleFilter keeps a copy of the
 * list from its first run, filters that copy on a worker thread under lock, and puts the result
 * into items on publish. Each notifyDataSetChanged rebuilds sectionPositions and sections from the
 * current items. getPositionForSection, getSectionForPosition and getSections all read those two
 * arrays.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zj.health.zyyy.doctor.R;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.util.DateUtils;

public class ListItemManageMeetingAdapter extends FactoryAdapter<ListItemManageMeetingModel> implements Filterable, SectionIndexer{

	private TitleFilter filter;
	private ArrayList<ListItemManageMeetingModel> filteredItems;
	private final Object lock = new Object();
	private int[] sectionPositions;
	private Character[] sections;
	private boolean dataChanged;
	
	public ListItemManageMeetingAdapter(Context context,
			List<ListItemManageMeetingModel> items) {
		super(context, items);
		// Sections are computed here for the initial list; later changes depend on
		// notifyDataSetChanged to recompute them.
		sectionPositions = computeSectionPositions();
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		dataChanged = true;
		sectionPositions = computeSectionPositions();
	}

	@Override
	 protected final ViewHolderFactory<ListItemManageMeetingModel> createViewHolder(View view) {
			return   new ViewHolder(view);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_manage_meeting;
	}
	
	static class ViewHolder extends ViewHolderFactoryAdapter  {
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.time) TextView time;
		@InjectView(R.id.content) TextView content;
		
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public final void bind(Object data, int position, FactoryAdapter adapter) {
			ListItemManageMeetingModel model = (ListItemManageMeetingModel) data;
			Date timeDate = DateUtils.parse(model.startTime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(timeDate);
			
			// Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
			// Saturday, so weeks[weekday] needs no offset.
			String[] weeks = new String[]{"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
			
			// Calendar.MONTH starts at zero, so March gives 2, which is shown as 3.
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int weekday = calendar.get(Calendar.DAY_OF_WEEK);
			date.setText( month + "月" + day + "日 " + weeks[weekday]);
			String amPm = calendar.get(Calendar.AM_PM) == Calendar.AM ? "上午 " : "下午 ";
			// Calendar.HOUR is the 12-hour field from 0 to 11, and single-digit minutes are padded
			// next, so 14:05 renders as "下午 2 : 05".
			String hour = "" + calendar.get(Calendar.HOUR);
			String minute = calendar.get(Calendar.MINUTE) < 10 ? ("0" + calendar.get(Calendar.MINUTE)) : ("" + calendar.get(Calendar.MINUTE));
			time.setText(amPm + hour + " : " + minute);
			content.setText(model.title); 
		}
	}

	 @Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new TitleFilter();
		}
		return filter;
	}
	 
	 
	 private class TitleFilter extends Filter {

			@SuppressLint("DefaultLocale") 
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				
				FilterResults result = new FilterResults();
				// Only the first run copies the unfiltered items; later runs reuse this copy, so
				// each query matches against the full original list, not the last result.
				if (filteredItems == null) {
					synchronized (lock) {
						filteredItems = new ArrayList<ListItemManageMeetingModel>(items);
					}
				}
				// A non-empty query keeps the items whose lowercased title contains the lowercased
				// query, so "ward" matches "Ward Round"; a null or empty query returns the whole
				// copy.
				if( constraint != null && constraint.length() != 0 ){
					final String constraintStr = constraint.toString().toLowerCase();
					ArrayList<ListItemManageMeetingModel> values;
					synchronized (lock) {
						values = new ArrayList<ListItemManageMeetingModel>(filteredItems);
					}
					
					final int count = values.size();
					final ArrayList<ListItemManageMeetingModel> newValues = new ArrayList<ListItemManageMeetingModel>();
					for(int i = 0 ; i < count ; i++ ){
						final ListItemManageMeetingModel info = values.get(i);
						if (info.title.toLowerCase().contains(constraintStr)) {
							newValues.add(info);
						}
					}
					result.values = newValues;
					result.count = newValues.size();
				} else{
					ArrayList<ListItemManageMeetingModel> values;
					synchronized (lock) {
						values = new ArrayList<ListItemManageMeetingModel>(filteredItems);
					}
					result.values = values;
					result.count = values.size();
				}
				return result;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// The filtered list replaces items. With zero results the list is invalidated
				// instead of being notified of a change, and the sections are rebuilt here.
				items = (List) results.values;
				if( results.count > 0 ){
					notifyDataSetChanged();
				}else{
					sectionPositions = computeSectionPositions();
					notifyDataSetInvalidated();
				}
			}
	}
	 
	 // Builds the start positions of each run of items sharing the same first character
	 private int[] computeSectionPositions() {
		  int[] positions;

		  // Null or empty items give empty arrays for both the positions and the sections.
		  if ((this.items == null) || (this.items.isEmpty())) {
		   positions = new int[0];
		   sections = new Character[0];
		  } else {
		   ArrayList section = new ArrayList();
		   ArrayList sectionLetters = new ArrayList();
		   int size = this.items.size();
		   char currentFLetter, nextFLetter;
		   // Only the first character of each title is compared, exactly and case-sensitively; a
		   // new section starts wherever it differs from the previous row's.
		   currentFLetter = this.items.get(0).title.charAt(0);
		   section.add(Integer.valueOf(0));
		   sectionLetters.add(currentFLetter);
		   for (int i = 1; i < size; i++) {
		    nextFLetter = this.items.get(i).title.charAt(0);
		    // Runs are not merged: titles "Ant", "Bee", "Axe" give positions [0, 1, 2] and
		    // sections ['A', 'B', 'A'], so there is one section per letter only when rows are
		    // ordered by first character.
		    if (nextFLetter != currentFLetter) {
		    	currentFLetter = nextFLetter;
		    	sectionLetters.add(currentFLetter);
		    	section.add(Integer.valueOf(i));
		    }
		   }
		   positions = new int[section.size()];
		   int numSections = section.size();
		   for (int i = 0; i < numSections; i++) {
			    positions[i] = ((Integer) section.get(i)).intValue();
			   }
		   sections = new Character[positions.length];
		   int sectionlength = sectionLetters.size();
		   for (int i = 0; i < sectionlength; i++) {
			   sections[i] = (Character) sectionLetters.get(i);
		   }
		  }
		  return positions;
		 }

		 @Override
		 public int getPositionForSection(int sectionIndex) {
			  // Clamps the index into range; with three sections, 5 maps to 2 and -1 maps to 0.
			  if (sectionIndex >= this.sectionPositions.length)
			   sectionIndex = this.sectionPositions.length - 1;
			  else if (sectionIndex < 0) {
			   sectionIndex = 0;
			  }
			  return this.sectionPositions[sectionIndex];
			 }

			 @Override
			 public int getSectionForPosition(int position) {
			  // Finds the first section that starts after position and returns the one before it;
			  // with starts [0, 3, 7], position 5 gives 1 and position 9 falls through to 2.
			  for (int i = 0; i < this.sectionPositions.length; i++) {
			   if (position < this.sectionPositions[i]) {
			    return i - 1;
			   }
			  }
			  return this.sectionPositions.length - 1;
			 }

			 @Override
			 public Object[] getSections() {
			  return this.sections;
			 }

}
