// Stand-in for chihane.jdaddressselector.AddressSelector (JDAddressSelector library): a tabbed
// province -> city -> county (-> street) picker built in code. It asks its AddressProvider for one level at a time,
// lists what comes back, and moves down a level when a row is tapped; a tab goes back to its level. When the street
// level sends null or nothing, the choice ends and the listener gets (province, city, county, null).
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AddressSelector {
    private static final int PROVINCE = 0, CITY = 1, COUNTY = 2, STREET = 3;
    private static final int SELECTED_COLOR = 0xFFE53935;
    private static final int TEXT_COLOR = 0xFF212121;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout root;
    private final TextView[] tabs = new TextView[4];
    private final ProgressBar progressBar;
    private final ListView listView;
    private final ItemAdapter adapter = new ItemAdapter();

    /** Rows of each level as last received, and the row chosen on each level. */
    private final List<?>[] levels = new List<?>[4];
    private final Object[] chosen = new Object[4];
    private int currentLevel = PROVINCE;
    /** Bumped on every request, so a late answer to an abandoned request is dropped. */
    private int requestSerial;

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(400)));

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), dp(12), dp(12), dp(12));
            tab.setOnClickListener(v -> backTo(level));
            tabs[i] = tab;
            tabRow.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE0E0E0);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(32), dp(32));
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressParams.topMargin = dp(8);
        root.addView(progressBar, progressParams);

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) ->
                onRowTapped(position));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        progressBar.setVisibility(View.GONE);
        updateTabs();
    }

    public View getView() {
        return root;
    }

    /** Sets the source of the areas and asks it for the provinces. */
    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        for (int i = 0; i < levels.length; i++) {
            levels[i] = null;
            chosen[i] = null;
        }
        request(PROVINCE, 0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void request(final int level, int parentId) {
        final int serial = ++requestSerial;
        currentLevel = level;
        levels[level] = null;
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        updateTabs();
        if (addressProvider == null) return;
        switch (level) {
            case PROVINCE:
                addressProvider.provideProvinces(data -> receive(serial, level, data));
                break;
            case CITY:
                addressProvider.provideCitiesWith(parentId, data -> receive(serial, level, data));
                break;
            case COUNTY:
                addressProvider.provideCountiesWith(parentId, data -> receive(serial, level, data));
                break;
            default:
                addressProvider.provideStreetsWith(parentId, data -> receive(serial, level, data));
                break;
        }
    }

    private void receive(final int serial, final int level, final List<?> data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> receive(serial, level, data));
            return;
        }
        if (serial != requestSerial) return;
        progressBar.setVisibility(View.GONE);
        if (level == STREET && (data == null || data.isEmpty())) {
            // No streets: the county row stays the last choice shown.
            currentLevel = COUNTY;
            adapter.notifyDataSetChanged();
            updateTabs();
            finish(null);
            return;
        }
        levels[level] = data == null ? new ArrayList<>() : data;
        currentLevel = level;
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
        updateTabs();
    }

    private void onRowTapped(int position) {
        List<?> rows = levels[currentLevel];
        if (rows == null || position >= rows.size()) return;
        Object item = rows.get(position);
        chosen[currentLevel] = item;
        for (int i = currentLevel + 1; i < levels.length; i++) {
            levels[i] = null;
            chosen[i] = null;
        }
        switch (currentLevel) {
            case PROVINCE:
                request(CITY, ((Province) item).id);
                break;
            case CITY:
                request(COUNTY, ((City) item).id);
                break;
            case COUNTY:
                request(STREET, ((County) item).id);
                break;
            default:
                adapter.notifyDataSetChanged();
                updateTabs();
                finish((Street) item);
                break;
        }
    }

    /** A tab shows its level's rows again, dropping any request still under way. */
    private void backTo(int level) {
        if (levels[level] == null) return;
        requestSerial++;
        progressBar.setVisibility(View.GONE);
        currentLevel = level;
        adapter.notifyDataSetChanged();
        updateTabs();
    }

    private void finish(Street street) {
        if (listener != null) {
            listener.onAddressSelected((Province) chosen[PROVINCE], (City) chosen[CITY], (County) chosen[COUNTY],
                    street);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = tabs[i];
            // A tab shows once its level is reached: the current one, or one with a chosen row.
            boolean reached = i <= currentLevel || chosen[i] != null;
            tab.setVisibility(reached ? View.VISIBLE : View.GONE);
            tab.setText(chosen[i] != null ? nameOf(chosen[i]) : "请选择");
            tab.setTextColor(i == currentLevel ? SELECTED_COLOR : TEXT_COLOR);
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) return ((Province) item).name;
        if (item instanceof City) return ((City) item).name;
        if (item instanceof County) return ((County) item).name;
        if (item instanceof Street) return ((Street) item).name;
        return String.valueOf(item);
    }

    private int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            List<?> rows = levels[currentLevel];
            return rows == null ? 0 : rows.size();
        }

        @Override
        public Object getItem(int position) {
            return levels[currentLevel].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            if (convertView == null) {
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), 0, dp(16), 0);
                row.setMinHeight(dp(44));
            }
            Object item = getItem(position);
            row.setText(nameOf(item));
            row.setTextColor(item == chosen[currentLevel] ? SELECTED_COLOR : TEXT_COLOR);
            return row;
        }
    }
}
