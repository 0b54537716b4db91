package magic;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * 端侧日志上传接口
 */
public interface DataReporter {
    /**
     * 日志上传同步接口
     */
    DataReportResult report(DataReportRequest request) throws InterruptedException;

    /**
     * 收集日志
     */
    boolean logCollect(String text) throws JSONException;
}
