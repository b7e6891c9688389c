/*
 * Declares the server endpoints the app calls, as a Retrofit 1 interface that a RestAdapter turns
 * into HTTP requests, each path being appended to the adapter's endpoint. Every method returns
 * void and takes a Callback as its last parameter, so the request runs asynchronously and the
 * parsed result or the error arrives through that callback rather than as a return value. Inputs
 * travel either as query-string pairs named by @Query or as a request body serialized from the
 * @Body object by the adapter's converter. Every GET except GetQualityIssueImage yields a list of
 * model objects, while the insert, update, verify and password posts answer with one
 * ConnectionStringResponse.
 */
package com.cyrobex.assemblylinerejectionreworkregister.ApiService;

import com.cyrobex.assemblylinerejectionreworkregister.Model.AppUpdateBody;
import com.cyrobex.assemblylinerejectionreworkregister.Model.AppUpdateResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.BodyQualityStatusEntry;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ChangePasswordResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.AccountingResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ChildPartNo;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.CompanyList;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConcernInsertSendBody;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConcernPendingBody;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.GetConsSubStations;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.GetItemStockforStore_pStrStoreCode;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.GetStoreList;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ImageResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.LoginResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.SlectedCompanyList;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ViewlistResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.RejectionReasons;
import com.cyrobex.assemblylinerejectionreworkregister.Model.Shift;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.AsssStations;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.BodyParms;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.GetAllAssyMachinesV1;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.GetAssemblyLines;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.GetMachineName;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.GetPartDeatils;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.SendBodyParamss;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.SubStation;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {
    /**
     * The user code, password and device id go out as query parameters of a POST with no body, and
     * the parsed LoginResponse is handed to the callback.
     */
    @POST("/api/LogIn/Login")
    public void postUserDetail(@Query("pstrUserCode") String pstrUserCode, @Query("pstrPassword") String pstrPassword,
                               @Query("pstrDeviceId") String pstrDeviceId,
                               Callback<LoginResponse> loginResponse);

    @GET("/api/SelectDate/SelectSite")
    public void getSitesd(
            @Query("pstrCoCode") String pstrCoCode,

            Callback<List<SlectedCompanyList>> accountingResponse);

    @GET("/api/ChieselTest/GetOutputItems")
    public void GetPartDeatils(
            @Query("pStrStoreCode") String pStrStoreCode,

            Callback<List<GetPartDeatils>> accountingResponse);
    /**
     * Shares the GetPartDeatils element model with the previous method but calls a different route
     * and adds a search text parameter.
     */
    @GET("/api/Quality/GetItems")
    public void GetItems(
            @Query("pStrStoreCode") String pStrStoreCode,
            @Query("pStrSearch") String pStrSearch,


            Callback<List<GetPartDeatils>> accountingResponse);
    @GET("/api/HouseKeepingCheckList/GetStoreList")
    public void getGetStoreList(

            Callback<List<GetStoreList>> accountingResponse);

    /**
     * Same element type as getGetStoreList, but a different server route, so the two lists may
     * differ.
     */
    @GET("/api/SafetyCheckList/GetStoreList")
    public void getGetSafetyStoreList(

            Callback<List<GetStoreList>> accountingResponse);

    @GET("/api/SelectDate/SelectControl")
    public void getAccounting(
            @Query("pstrSiteCode") String pstrSiteCode,

            Callback<List<AccountingResponse>> accountingResponse);

    @GET("/api/SelectDate/SelectCompany")
    public void getCompanyResponse(
            Callback<List<CompanyList>> companyList);
    @GET("/api/AssyProduction/GetRejectionReasons")
    public void GetRejectionReasons(


            Callback<List<RejectionReasons>> shift);

    /**
     * All three values are sent as query parameters even though this is a POST; the int pintPKId
     * is written as its decimal text, e.g. 7 becomes pintPKId=7.
     */
    @POST("/api/SelectDate/SelectDateOk")
    public void postCompanyResponse(
            @Query("pstrCoCode") String pstrCoCode,
            @Query("pstrSiteCode") String pstrSiteCode,
            @Query("pintPKId") int pintPKId,
            Callback<ConnectionStringResponse> connectionStringresponse);

    /**
     * Unlike getSitesd this variant sends no company code yet parses into the same
     * SlectedCompanyList model.
     */
    @GET("/api/SelectDate/SelectSiteV1")
    public void SelectSiteV1(


            Callback<List<SlectedCompanyList>> shift);

    @POST("/api/LogIn/AppVersionCheck")
    public void AppVersionCheck(

            @Body AppUpdateBody appupdate,
            Callback<AppUpdateResponse> AppUpdateresponse);

    /**
     * The ChangePasswordResponse object is the request here, serialized as the body, while the
     * reply is parsed as a ConnectionStringResponse.
     */
    @POST("/api/LogIn/ChangePassword")
    public void ChangePassword(
            @Body ChangePasswordResponse changepasword,
            Callback<ConnectionStringResponse> connectionStringresponse);
    @POST("/api/Maintenance/QualityIssueInsert")
    public void QualityIssueInsert(
            @Body ConcernInsertSendBody body,
            Callback<ConnectionStringResponse> response);
    /**
     * ConcernPendingBody is also the element type returned by GetQualityIssueRecords and
     * GetQualityIssueRecordsV1, so a fetched record can be edited and posted back here.
     */
    @POST("/api/Maintenance/QualityIssueUpdate")
    public void QualityIssueUpdate(
            @Body ConcernPendingBody body,
            Callback<ConnectionStringResponse> response);


    @GET("/api/Supervisor/GetShift")
    public void GetShift(

                         Callback<List<Shift>> getShiftResponse);


    /**
     * The rights list is parsed into ConnectionStringResponse objects, the same model the post
     * endpoints use for their replies.
     */
    @GET("/api/SelectDate/GetUserRights")
    public void GetUserRights(
            @Query("pstrModuleCode") String pstrModuleCode,

            Callback<List<ConnectionStringResponse>> accountingResponse);

    @GET("/api/Maintenance/GetQualityIssueRecords")
    public void GetQualityIssueRecords(
            @Query("pStrStatus") String pStrStatus,

            Callback<List<ConcernPendingBody>> accountingResponse);

    @GET("/api/Maintenance/GetBOMPlainList")
    public void ChildPartNo(
            @Query("pStrItemCode") String pStrItemCode,

            Callback<List<ChildPartNo>> accountingResponse);

    /**
     * Returns a single ImageResponse rather than a list, keyed by the record's int id.
     */
    @GET("/api/Maintenance/GetQualityIssueImage")
    public void GetQualityIssueImage(
            @Query("pIntPKId") int pIntPKId,

            Callback<ImageResponse> accountingResponse);
    @POST("/api/Quality/QualityStatusEntry")
    public void QualityStatusEntry(
            @Body BodyQualityStatusEntry body,
            Callback<ConnectionStringResponse> connectionStringresponse);


    /**
     * QualityStatusSelect, QualityStatusPendingForVerification and QualityStatus_Select send the
     * same four query keys and parse the same model; they differ only in route, and the underscore
     * route is a separate server path from this one.
     */
    @GET("/api/Quality/QualityStatusSelect")
    public void QualityStatusSelect(
            @Query("pDtDate") String pDtDate,
            @Query("pStrStoreCode") String pStrStoreCode,
            @Query("pIntShiftNo") int pIntShiftNo,
            @Query("pStrItemCode") String pStrItemCode,


            Callback<List<BodyQualityStatusEntry>> accountingResponse);

    /**
     * Query keys are sent exactly as written, including their casing, e.g. pdtFromDate here versus
     * pDtDate in the quality-status calls; the value of the Java parameter psSource goes out under
     * pstrSource.
     */
    @GET("/api/Maintenance/GetQualityIssueRecordsV1")
    public void GetQualityIssueRecordsV1(
            @Query("pdtFromDate") String pdtFromDate,
            @Query("pdtToDate") String pdtToDate,
            @Query("pstrStoreCode") String pstrstorecode,
            @Query("pstrSource") String psSource,
            @Query("pStrStatus") String pStrStatus,


            Callback<List<ConcernPendingBody>> accountingResponse);

    @GET("/api/Quality/QualityStatusPendingForVerification")
    public void QualityStatusPendingForVerification(
            @Query("pDtDate") String pDtDate,
            @Query("pStrStoreCode") String pStrStoreCode,
            @Query("pIntShiftNo") int pIntShiftNo,
            @Query("pStrItemCode") String pStrItemCode,

            Callback<List<BodyQualityStatusEntry>> accountingResponse);

    @GET("/api/Quality/QualityStatus_Select")
    public void QualityStatus_Select(
            @Query("pDtDate") String pDtDate,
            @Query("pStrStoreCode") String pStrStoreCode,
            @Query("pIntShiftNo") int pIntShiftNo,
            @Query("pStrItemCode") String pStrItemCode,


            Callback<List<BodyQualityStatusEntry>> accountingResponse);
    /**
     * A POST whose inputs are all query parameters: the same four keys as the select calls plus
     * pStrRemark, answered by a ConnectionStringResponse.
     */
    @POST("/api/Quality/QualityStatusVerify")
    public void QualityStatusVerify(
            @Query("pDtDate") String pdate,
            @Query("pStrStoreCode") String pStoreCode,
            @Query("pIntShiftNo") int pshiftno,
            @Query("pStrItemCode") String pItemCode,
            @Query("pStrRemark") String preamark,
            Callback<ConnectionStringResponse> bodyQualityStatusEntryArrayList);

    @GET("/api/FixtureCheckList/GetAllAssyMachinesV1")
    public void GetAllAssyMachinesV1(
            @Query("pStrParentStoreCode") String pStrParentStoreCode,

            Callback<List<GetAllAssyMachinesV1>> sudlist);

    @GET("/api/TipAlignment/GetSubStations")
    public void GetTipSubStations(
            @Query("pStrStationCode") String pStrStationCode,

            Callback<List<SubStation>> aindex_Status);
    /**
     * The Java name does not match the route, which is TipAlignment/GetTipAlignmentEntry; callers
     * reach it by the method name.
     */
    @GET("/api/TipAlignment/GetTipAlignmentEntry")
    public void GetConsIssueEntry(
            @Query("pDtFromDate") String pDtFromDate,
            @Query("pDtToDate") String pDtToDate,
            @Query("pStrStoreCode") String pStoreCode,

            Callback<List<ViewlistResponse>> accountingResponse);

   @GET("/api/FixtureCheckList/GetAssyStations")
    public void getAssemblyStationResponse(
            @Query("pIntParentStation") int pIntParentStation,
            Callback<List<AsssStations>> assyStationResponseList);

    /**
     * This overload and the next call the same route; Java chooses by argument count, so two
     * strings plus a callback sends pStrItemCode too and parses into GetAllAssyMachinesV1, and the
     * server's JSON must fit whichever model the chosen overload names.
     */
    @GET("/api/InternalIssues/GetSubStations")
    public void GetSubStations(
            @Query("pStrStoreCode") String pStoreCode,
            @Query("pStrItemCode") String itemcode,

            Callback<List<GetAllAssyMachinesV1>> accountingResponse);

    /**
     * One-string overload: only pStrStoreCode is sent and the reply is parsed into GetPartDeatils.
     */
    @GET("/api/InternalIssues/GetSubStations")
    public void GetSubStations(
            @Query("pStrStoreCode") String pStoreCode,

            Callback<List<GetPartDeatils>> accountingResponse);
    @GET("/api/InternalIssues/GetItemStockforStore")
    public void GetItemStockforStore(
            @Query("pStrStoreCode") String pStoreCode,


            Callback<List<GetItemStockforStore_pStrStoreCode>> accountingResponse);

    /**
     * Same route as GetItemStockforStore; the extra argument, held in the Java parameter itemcode,
     * is sent under the key pStrStationCode.
     */
    @GET("/api/InternalIssues/GetItemStockforStore")
    public void GetItemStockforStore1(
            @Query("pStrStoreCode") String pStoreCode,
            @Query("pStrStationCode") String itemcode,

            Callback<List<GetItemStockforStore_pStrStoreCode>> accountingResponse);

    /**
     * Mixes both styles: source and destination store codes in the query string and the BodyParms
     * record as the body.
     */
    @POST("/api/InternalIssues/GenerateConsIssueEntry")
    public void GenerateConsIssueEntry(
            @Query("pStrSourceStore") String pStoreCode,
            @Query("pStrDestStore") String itemcode,
            @Body BodyParms bodyrecord,
            Callback<ConnectionStringResponse> connectionStringResponseResponse);
    /**
     * The Java method is spelt UpdateTilAlnItem while the route is UpdateTipAlnItem.
     */
    @POST("/api/TipAlignment/UpdateTipAlnItem")
    public void UpdateTilAlnItem(
            @Body SendBodyParamss body,
            Callback<ConnectionStringResponse> connectionStringResponseResponse);

    @GET("/api/InternalIssues/GetConsSubStations")
    public void GetConsSubStations(
            @Query("pStrStoreCode") String pStoreCode,

            Callback<List<GetConsSubStations>> accountingResponse);
    /**
     * The int parent id is sent as decimal text under pIntParentId.
     */
    @GET("/api/ChieselTest/GetAssemblyLines")
    public void GetAssemblyLines(
            @Query("pIntParentId") int pintId,

            Callback<List<GetAssemblyLines>> aindex_Status);
    @GET("/api/ChieselTest/GetStoreItems")
    public void GetStoreItems(
            @Query("pStrStoreCode") String pStrStoreCode,

            Callback<List<GetPartDeatils>> accountingResponse);
    /**
     * The value in the Java parameter pStrStoreCode is sent under the key pStrScheduleFilter,
     * alongside pStrPSOrAssy.
     */
    @GET("/api/DieSettingChkList/GetMachineList")
    public void GetMachineList(
            @Query("pStrScheduleFilter") String pStrStoreCode,
            @Query("pStrPSOrAssy") String pStrPSOrAssy,

            Callback<List<GetMachineName>> accountingResponse);
}
