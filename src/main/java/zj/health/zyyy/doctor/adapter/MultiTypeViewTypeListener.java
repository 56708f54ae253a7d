package zj.health.zyyy.doctor.adapter;

/**
 * 多类型Adapter 实现的借口
 */
public interface MultiTypeViewTypeListener {


    /**
     * 布局的类型
     *
     * @return 将布局类型返回
     */
    int getViewType();
}
