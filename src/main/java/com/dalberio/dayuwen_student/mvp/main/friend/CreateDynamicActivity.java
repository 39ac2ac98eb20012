/*
 * Screen for posting a class-circle entry made of text and at least one image. Picked images are
 * kept as local paths in mData and shown in a three-column grid whose add tile opens the image
 * selector. On publish, each image is compressed with Luban and then uploaded through the
 * presenter. Each returned URL is collected in picUrls, and once their count matches the selection
 * the presenter sends the text with all the URLs. A successful send posts an RxBus event and
 * closes the screen.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.CreateDynamicAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateClassDynamicFragmentEvent;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.image_seletor.utils.ImageSelector;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreateDynamicActivity extends DynamicActivity<CreateDynamicPresenter>
        implements CreateDynamicContract.View {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_create_dynamic)
    RecyclerView gvCreateDynamic;

    //选择图片的最大张数
    private final static int MAX_COUNT = 9;
    /**
     * onActivityResult matches this request code to pick out the image selector's result.
     */
    private static final int REQUEST_CODE_ADD_PHOTOS = 100;
    //班课id
    private String schoolId;
    //当前可选择最大图片
    private int mCurrentMaxCount = MAX_COUNT;
    /**
     * Built on the same mData list and refreshed with setData after each selection.
     */
    private CreateDynamicAdapter mAdapter;
    //已选择图片的本地路径
    private List<String> mData = new ArrayList<>();
    //图片服务器的路径
    private List<String> picUrls = new ArrayList<>();
    //内容
    private String content;

    @Override
    protected CreateDynamicPresenter createPresenter() {
        return new CreateDynamicPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 上传图片成功
     *
     * @param picUrl 图片url
     */
    @Override
    public void uploadPictureSuccess(String picUrl) {
        // URLs are appended in the order uploads finish. The send fires only when the count equals
        // the number of selected paths: three images give three callbacks, and only the third
        // calls sendClassCircle. If one upload fails, the count stays short and nothing is sent
        // until publish is tapped again.
        picUrls.add(picUrl);
        if (picUrls.size() == mData.size()) {
            mPresenter.sendClassCircle(schoolId, content, picUrls, (String) SPUtil.get("register_login_user_token", ""));
        }
    }

    /**
     * 发送班课圈信息成功
     *
     * @param msg 成功的提示信息
     */
    @Override
    public void sendClassCircleSuccess(String msg) {
        //发送更新动态数据事件
        RxBus.get().post(new UpdateClassDynamicFragmentEvent());
        showToast(msg);
        finish();
    }

    @Override
    protected void initEventAndData() {
        schoolId = getIntent().getStringExtra("intent_class_id");
        mAdapter = new CreateDynamicAdapter(mContext, mData);
        // Caps the grid at MAX_COUNT images, the same value the selector quota starts from.
        mAdapter.setMaxCount(MAX_COUNT);
        gvCreateDynamic.setLayoutManager(new GridLayoutManager(this, 3));
        gvCreateDynamic.setAdapter(mAdapter);
        //添加图片点击回调事件
        mAdapter.setOnAddPhotosListener(new CreateDynamicAdapter.OnAddPhotosListener() {
            @Override
            public void onAdd() {
                openAlbum();
            }
        });
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // The selector is limited to the remaining quota, so after 4 of 9 are picked the next
        // round allows at most 5.
        ImageSelector.builder()
                .useCamera(true)
                .setCrop(false)
                .setSingle(false)
                .setMaxSelectCount(mCurrentMaxCount)
                .start(mContext, REQUEST_CODE_ADD_PHOTOS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections return here, so data is read only when the result is RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD_PHOTOS:
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    // Worked case: with 9 allowed and 4 returned, the quota becomes 5.
                    mCurrentMaxCount -= paths.size();
                    for (int i = 0; i < paths.size(); i++) {
                        mData.add(paths.get(i));
                    }
                    mAdapter.setData(mData);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.toolbar_back_icon, R.id.create_dynamic})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                onBackPressed();
                break;
            case R.id.create_dynamic:
                content = etContent.getText().toString();
                // getText().toString() does not return null, so in practice only the empty check
                // applies, and whitespace-only text passes.
                if (content == null || "".equals(content)) {
                    showToast("内容不能为空！");
                    return;
                }
                if (mData.isEmpty()) {
                    showToast("至少要选一张图片！");
                    return;
                }
                // Cleared so that URLs from an earlier attempt are not counted toward this one.
                picUrls.clear();
                for (int i = 0; i < mData.size(); i++) {
                    // One Luban job is launched for each path, and ignoreBy(100) leaves files
                    // under 100 KB uncompressed.
                    Luban.with(this)
                            .load(new File(mData.get(i)))
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Excludes empty paths and GIF files from compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() { // 压缩开始前调用，可以在方法内启动 loading UI
                                    showLoadingDialog();
                                }

                                @Override
                                public void onSuccess(File file) { //压缩成功后调用，返回压缩后的图片文件
                                    // The compressed file is what gets uploaded, always with the
                                    // sign defaultImage.
                                    cancelLoadingDialog();
                                    //上传图片，返回的路径再随班课圈信息一起提交
                                    mPresenter.uploadPicture(file, "defaultImage");
                                }

                                @Override
                                public void onError(Throwable e) { //当压缩过程出现问题时调用
                                    // On a compression error only the dialog is closed, and no
                                    // upload starts for that image, so the post is not sent.
                                    cancelLoadingDialog();
                                }
                            }).launch();
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_dynamic;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
