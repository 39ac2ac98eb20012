/*
 * Defines the contract between the mistakes-question screen and its presenter: the presenter
 * fetches the user's goods, uses one, or submits answers as a JSON string, and the view gets each
 * result through the matching show method.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MistakesCallBack;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;

import java.util.List;
import java.util.Map;

public interface MistakesQuestionContract {

    interface Presenter extends BasePresenter<View> {

        void myGoods();

        void useGoods(Map<String, Object> params);

        void submitQuestion(String json);
    }

    interface View extends BaseView {

        void showMyGoods(List<UseProp> useProps);

        void showUseGoods(UseGoods useGoods);

        void showSubmitQuestion(MistakesCallBack callBack);
    }
}
