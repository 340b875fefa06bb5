/*
 * Searches the phone directory for a typed keyword and lists the matches, each row with call and
 * copy buttons. The keyboard's search action checks the text, clears the kept rows and calls
 * loadSearchResults. That method fetches by the URL-encoded keyword, appends the page to
 * resultList and shows it. It also writes a summary line with the count and keyword highlighted.
 * Nothing loads before the first submit, onRefresh repeats the last keyword, and row clicks read
 * the latest page, searchResults, by position.
 */
package com.galdara.cityservice.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.cityservice.R;
import com.galdara.cityservice.adapter.PhoneSearchAdapter;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.cityServiceBean.CommonPhoneSearchBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.listener.RefreshListener;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索热线组件
 */

public class CommonPhoneSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, RefreshListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_phone_search)
    RecyclerView rvPhoneSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;

    private PhoneSearchAdapter searchAdapter;
    /**
     * Last submitted text; onRefresh searches for it again.
     */
    private String keyword;
    /**
     * Rows of the latest response only; row button clicks read phone numbers from it by position.
     */
    private List<CommonPhoneSearchBean.ListBean> searchResults;
    /**
     * Rows handed to the adapter; emptied on each new submit and on a response whose count is
     * zero.
     */
    private ArrayList<CommonPhoneSearchBean.ListBean> resultList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_phone_search;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        etSearch.setHint(getString(R.string.common_phone_search_hint));
        // Loading, empty, error and content states act on the refresh layout's area.
        setupStatusLayoutManager(smartRefreshLayout);
        setRefreshListener(this);
    }

    private void initRecyclerView() {
        rvPhoneSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new PhoneSearchAdapter(R.layout.item_common_phone_search);
        rvPhoneSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                // The call icon opens the dialer with the row's number, and the copy icon copies
                // it and then shows a toast.
                if (id == R.id.iv_call_phone) {
                    dialPhone(searchResults.get(position).getContactPhone());
                } else if (id == R.id.iv_copy_phone) {
                    copyToClipboard(searchResults.get(position).getContactPhone());
                    ToastUtils.showToast(CommonPhoneSearchActivity.this, "复制成功");
                }
            }
        });
        // Pull-to-refresh and load-more are both off, so results change only through a new search
        // or onRefresh.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
    }

    private void showSearchSummary(int size) {

        // Zero results clear the summary instead of showing a count of 0.
        if (size > 0) {
            String num = String.valueOf(size);
            // Reads the field's current text, not the stored keyword.
            String content = etSearch.getText().toString();
            String searchResult = "搜索到" + num + "条包含" + content + "的结果";
            LogUtils.error(" searchResult : " + searchResult);
            SpannableStringBuilder builder = new SpannableStringBuilder(searchResult);

            // Each range gets its own span object, since setting one span object again only moves
            // it.
            ForegroundColorSpan foregroundColorSpan1 =
                    new ForegroundColorSpan(ResourceUtils.getColor(R.color.home_search_num_color));
            ForegroundColorSpan foregroundColorSpan2 =
                    new ForegroundColorSpan(ResourceUtils.getColor(R.color.home_search_num_color));
            // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder.setSpan(foregroundColorSpan1, 3, 4 + num.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The text is three characters, then the count, three more, then the keyword, so the
            // keyword starts at 6 plus the count's length. With 12 results and a two-character
            // keyword, it is colored from index 8 to 10, while the first span starts at index 3,
            // where the count begins.
            builder.setSpan(foregroundColorSpan2, 6 + num.length(), 6 + num.length() + content.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tvSearchResult.setText(builder);
        } else {
            tvSearchResult.setText("");
        }
    }

    /**
     * 复制内容到剪贴板
     */
    @NonNull
    private String copyToClipboard(String phoneNum) {
        // Puts the number on the system clipboard as plain text, then reads the clip back and
        // returns its text, which the click handler ignores.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", phoneNum);
        clipboardManager.setPrimaryClip(clipData);
        String result = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
        return result;
    }

    public void dialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Empty, so nothing loads until the user submits a search.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // The keyboard's search action is what starts a search.
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled and consumed; any other action returns false so the
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            keyword = etSearch.getText().toString();

            // Empty text and text with emoji are refused with a toast and leave the current
            // results in place.
            if (!TextUtils.isEmpty(keyword)) {
                if (!PhoneUtils.containsEmoji(keyword)) {
                    // A new submit starts from an empty list, so its page is not added to the
                    // previous search's rows.
                    resultList.clear();
                    // UTF-8 is a charset every Java platform must support, so this exception is
                    // not expected here.
                    try {
                        loadSearchResults();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(this, "搜索内容不能包含表情");
                }
            } else {
                ToastUtils.showToast(this, "搜索内容不能为空");
            }

            return true;
        }
        return false;
    }

    private void loadSearchResults() throws UnsupportedEncodingException {
        statusLayoutManager.showLoading();
        LogUtils.error("加载更多" + ApiUrls.COMMON_PHONE_SEARCH + keyword);
        // The keyword is URL-encoded as UTF-8 and appended to the search URL; URLEncoder turns
        // spaces into plus signs.
        OkGo.<ResponseBean<CommonPhoneSearchBean>>get(ApiUrls.COMMON_PHONE_SEARCH +
                URLEncoder.encode(keyword, "utf-8"))
                .tag(this)
                .execute(new JsonCallback<ResponseBean<CommonPhoneSearchBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<CommonPhoneSearchBean>> response) {
                        CommonPhoneSearchBean body = response.body().data;

                        // A count of zero drops whatever rows were kept.
                        if (body.getCount() == 0) {
                            resultList.clear();
                        }

                        searchResults = body.getList();
                        // Appends this page to the kept rows, which the adapter then shows.
                        resultList.addAll(searchResults);
                        LogUtils.error("newList :" + resultList.size() + " mData : " + searchResults.size());

                        // Empty or content depends on all kept rows, not just this page.
                        if (resultList.size() == 0) {
                            statusLayoutManager.showEmpty();
                        } else {
                            statusLayoutManager.showContent();
                        }

                        searchAdapter.setNewData(resultList);
                        //计算搜索结果
                        showSearchSummary(searchResults.size());

                        LogUtils.error(" searchResult data.getCount(): " + body.getCount());

                        // A page with other than ten rows is taken as the last one; for example
                        // seven rows marks no more data, while exactly ten leaves it open.
                        if (searchResults.size() != 10) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<CommonPhoneSearchBean>> response) {
                        super.onError(response);
                        statusLayoutManager.showError();
                    }
                });
    }

    /**
     * Both views route here, but only the cancel icon has a branch, which closes the screen; a tap
     * on the summary does nothing.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_search_result})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.iv_cancel) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the search for the last submitted keyword.
        try {
            loadSearchResults();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
