/*
 * Declares the Retrofit contract for the app's backend: each method maps one relative path,
 * resolved against the base URL of the Retrofit instance that builds this interface, to a Call of
 * a typed response that a caller then executes or enqueues once. Every method except doTokenGet
 * takes an accesskey query value as its first parameter. Most values travel as URL query
 * parameters even on POST. Only the three form-encoded methods (register, login, change password)
 * put their password values in the request body. A null Integer limit or other null argument is
 * left out of the request by Retrofit.
 */
package com.mm.nithra.URL;

import com.mm.nithra.Response.AccessKeyResponse;
import com.mm.nithra.Response.BookAppointment.BookingAppointmentResponse;
import com.mm.nithra.Response.ChangePasswordResponse;
import com.mm.nithra.Response.FeedbackResponses.AddFeedbackResponse;
import com.mm.nithra.Response.FeedbackResponses.FeedbackResponse;
import com.mm.nithra.Response.ForgotPasswordResponse;
import com.mm.nithra.Response.GCMResgisterresponse;
import com.mm.nithra.Response.InvestigationRespones.InvestigationResponess;
import com.mm.nithra.Response.LifeStyleScreeningResponses.LifeStyleScreeningResponse;
import com.mm.nithra.Response.LoginResponse;
import com.mm.nithra.Response.LogoutResponse;
import com.mm.nithra.Response.MedicationResponses.MedicationReponse;
import com.mm.nithra.Response.NotificationResponse.NotificationResponses;
import com.mm.nithra.Response.PAPTreatmentResponses.AHiResponses;
import com.mm.nithra.Response.PAPTreatmentResponses.ComplianceResponse;
import com.mm.nithra.Response.PAPTreatmentResponses.PAPAddDateResponse;
import com.mm.nithra.Response.PAPTreatmentResponses.PAPTreatmentRespone;
import com.mm.nithra.Response.PapGraphResponses.PapAhiGraphResponse;
import com.mm.nithra.Response.PapGraphResponses.PapComplianceGraphResponse;
import com.mm.nithra.Response.RegisterResponse;
import com.mm.nithra.Response.RelevantComobordies.RelevantComordibities;
import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;
import com.mm.nithra.Response.SleepDiaryResponses.AddSleepDiaryResponse;
import com.mm.nithra.Response.SleepDiaryResponses.EditSleepDiaryResponse;
import com.mm.nithra.Response.SleepDiaryResponses.SleepDiaryResponse;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.AddSleepDisorderQuestionnaire;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.SleepDisorderResponse;
import com.mm.nithra.Response.SleepHygieneGraphResponses.SleepHygieneGraphResponse;
import com.mm.nithra.Response.SleepHygieneResponse.AddSleepHygieneResponse;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneQuestions;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneResponses;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneViewResponses;
import com.mm.nithra.Response.UpdateProfile.UpdateProfileResponse;
import com.mm.nithra.Response.WeightTrackGraphResponses.BMIResponse;
import com.mm.nithra.Response.WeightTrackGraphResponses.WeightTrackWeightResponse;
import com.mm.nithra.Response.WeightTracker.AddWeightTrackerResponse;
import com.mm.nithra.Response.WeightTracker.WeightTrackerResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * The Authorization value is part of the path string, so Retrofit sends it unchanged on every
     * call. That is why this is the only method with no parameters and no accesskey.
     */
    @GET("Access?Authorization=Tml0aHJhLUFwcC1BbmRyb2lk")
    Call<AccessKeyResponse> doTokenGet();

    @FormUrlEncoded
    @POST("Register")
    Call<RegisterResponse> doRegister(@Query("accesskey") String accessKey,
                                      @Query("name") String name,
                                      @Query("email") String email,
                                      @Query("countrycode") String country,
                                      @Query("mobile") String mobileNo,
                                      @Field("password") String password
    );

    /**
     * Same split as doRegister: loginname travels in the query string and loginpass in the form
     * body.
     */
    @FormUrlEncoded
    @POST("Login")
    Call<LoginResponse> doLoginResponse(@Query("accesskey") String accessKey,
                                       @Query("loginname") String loginname,
                                       @Field("loginpass") String loginpass
    );

    /**
     * Sends gcmkey under the same query name that doGcmResponse uses.
     */
    @GET("Logout")
    Call<LogoutResponse> doLogoutResponse(@Query("accesskey") String accessKey,
                                          @Query("gcmkey") String gcmkey
    );

    /**
     * Only the access key and login name are sent; the outcome comes back in
     * ForgotPasswordResponse.
     */
    @GET("Forgotaccount")
    Call<ForgotPasswordResponse> doForgetPasswordResponse(@Query("accesskey") String accessKey,
                                          @Query("loginname") String loginname
    );

    /**
     * A POST with neither FormUrlEncoded nor a body parameter, so all eleven profile values go in
     * the query string and Retrofit sends an empty body. The UserWorking parameter is sent under
     * the name "shift".
     */
    @POST("Profileupdate")
    Call<UpdateProfileResponse> doUpdateProfile(@Query("accesskey") String accessKey,
                                                @Query("id") String Userid,
                                                @Query("name") String Username,
                                                @Query("email") String Useremail,
                                                @Query("mobile") String UserMobile,
                                                @Query("gender") String UserGender,
                                                @Query("countrycode") String CountryCode,
                                                @Query("dob") String UserDob,
                                                @Query("shift") String UserWorking,
                                                @Query("startweight") String UserStartWeight,
                                                @Query("targetweight") String UserTargetWeight,
                                                @Query("height") String UserHeight
    );

    /**
     * Clinicalnotes and Comorbidies both parse into RelevantComordibities, so one response class
     * serves both lists. limit is an Integer rather than an int so that a caller can pass null,
     * which omits it from the URL.
     */
    @GET("Clinicalnotes")
    Call<RelevantComordibities> doClinicalNotesResponse(@Query("accesskey") String accessKey,
                                                             @Query("userid") String id,
                                                             @Query("limit") Integer limit
    );

    /**
     * Same parameters and response type as doClinicalNotesResponse; only the path differs.
     */
    @GET("Comorbidies")
    Call<RelevantComordibities> doRelevantCombordibitiesResponse(@Query("accesskey") String accessKey,
                                                        @Query("userid") String id,
                                                        @Query("limit") Integer limit
    );

    /**
     * A list fetch shaped like doMedicationResponse but sent as POST, with userid and limit still
     * in the query.
     */
    @POST("Investigation")
    Call<InvestigationResponess> doInvestigationResponses(@Query("accesskey") String accessKey,
                                                        @Query("userid") String id,
                                                        @Query("limit") Integer limit
    );

    @GET("Medication")
    Call<MedicationReponse> doMedicationResponse(@Query("accesskey") String accessKey,
                                                          @Query("userid") String id,
                                                          @Query("limit") Integer limit
    );

    /**
     * Lists records by userid and limit like the other list endpoints, but sent as POST.
     */
    @POST("Paptreatment")
    Call<PAPTreatmentRespone> doPAPtreatmentResponses(@Query("accesskey") String accessKey,
                                                     @Query("userid") String id,
                                                     @Query("limit") Integer limit
    );

    /**
     * Keyed by cppid rather than userid. startdt is a plain string, so the server receives
     * whatever date text the caller builds.
     */
    @POST("Addpap")
    Call<PAPAddDateResponse> doPAPAdddate(@Query("accesskey") String accessKey,
                                                      @Query("cppid") String cppid,
                                                      @Query("startdt") String startdt
    );

    /**
     * Sends no userid or id. The booking is described entirely by the name, email, phone, age and
     * free-text values, all as strings in the query.
     */
    @POST("Bookappointment")
    Call<BookingAppointmentResponse> doBookingResponses(@Query("accesskey") String accessKey,
                                                        @Query("type") String type,
                                                        @Query("name") String name,
                                                        @Query("email") String email,
                                                        @Query("phone") String phone,
                                                        @Query("description") String description,
                                                        @Query("typeofappointment") String typeofappointment,
                                                        @Query("age") String age
    );

    /**
     * Needs only the access key. The answers to these questions are posted separately through
     * doAddFeedbackResponse.
     */
    @GET("Feedbackquestions")
    Call<FeedbackResponse> doFeedbackResponse(@Query("accesskey") String accessKey
    );

    /**
     * usertype is passed through as a string alongside the push key.
     */
    @GET("Gcmregister")
    Call<GCMResgisterresponse> doGcmResponse(@Query("accesskey") String accessKey,
                                             @Query("gcmkey") String gcmkey,
                                             @Query("usertype") String usertype
    );

    /**
     * questions, answers and points are each a single string, so several entries have to be packed
     * into one value by the caller. They are sent as three separate query values with no userid.
     */
    @POST("Addfeedback")
    Call<AddFeedbackResponse> doAddFeedbackResponse(@Query("accesskey") String accessKey,
                                                    @Query("questions") String questions,
                                                    @Query("answers") String answers,
                                                    @Query("points") String points
    );

    @GET("Lifestylequestionnaire")
    Call<LifeStyleScreeningResponse> doLifeStyleScreeningResponse(@Query("accesskey") String accessKey
    );

    /**
     * Needs only the access key, like the lifestyle questionnaire fetch above.
     */
    @GET("Sleepquestionnaire")
    Call<SleepDisorderResponse> doSleepDisorderScreeningResponse(@Query("accesskey") String accessKey
    );

    /**
     * Sends only a questions string, with no answers or points parameter, unlike the lifestyle
     * submission below.
     */
    @POST("Addsleepquestionnaire")
    Call<AddSleepDisorderQuestionnaire> doAddSleepDisorderQuestionnaireResponse(@Query("accesskey") String accessKey,
                                                                                @Query("questions") String questions
    );

    /**
     * Posts to the lifestyle path but reuses AddSleepDisorderQuestionnaire as its response type.
     */
    @POST("Addlifestylequestionnaire")
    Call<AddSleepDisorderQuestionnaire> doAddLifeSleepDisorderQuestionnaireResponse(@Query("accesskey") String accessKey,
                                                                                    @Query("questions") String questions,
                                                                                    @Query("answers") String answers,
                                                                                    @Query("points") String points
    );

    @GET("Sleepdiary")
    Call<SleepDiaryResponse> doSleepDiaryResponse(@Query("accesskey") String accessKey,
                                                  @Query("userid") String id,
                                                  @Query("limit") Integer limit
    );

    /**
     * Ten entry values besides the access key, all strings in the query. The names sent are
     * "slepttime" and "durationsleeptime", not the Java parameter names. The entry is tied to
     * userid, whereas the edit call below addresses it by sd_id.
     */
    @POST("Addsleepdiary")
    Call<AddSleepDiaryResponse> doAddSleepDiaryResponse(@Query("accesskey") String accessKey,
                                                        @Query("userid") String id,
                                                        @Query("startdt") String startdt,
                                                        @Query("daytimenaps") String daytimenaps,
                                                        @Query("slepttime") String slepttime,
                                                        @Query("wakeuptime") String wakeuptime,
                                                        @Query("nightwakeup") String nightwakeup,
                                                        @Query("durationsleeptime") String dursleeptime,
                                                        @Query("wassleep") String wassleep,
                                                        @Query("tablettaken") String tablettaken,
                                                        @Query("dose") String dose
    );

    /**
     * Same nine diary fields as doAddSleepDiaryResponse, but the Java id parameter is sent as
     * sd_id and no userid is sent.
     */
    @POST("Editsleepdiary")
    Call<EditSleepDiaryResponse> doEditSleepDiaryResponse(@Query("accesskey") String accessKey,
                                                          @Query("sd_id") String id,
                                                          @Query("startdt") String startdt,
                                                          @Query("daytimenaps") String daytimenaps,
                                                          @Query("slepttime") String slepttime,
                                                          @Query("wakeuptime") String wakeuptime,
                                                          @Query("nightwakeup") String nightwakeup,
                                                          @Query("durationsleeptime") String dursleeptime,
                                                          @Query("wassleep") String wassleep,
                                                          @Query("tablettaken") String tablettaken,
                                                          @Query("dose") String dose
    );

    /**
     * Fetches the question set; the saved assessments come from doSleepHygieneResponse.
     */
    @GET("Sleephygiene")
    Call<SleepHygieneQuestions> doSleepHygieneQuestionResponse(@Query("accesskey") String accessKey
    );

    @GET("Sleephygienelist")
    Call<SleepHygieneResponses> doSleepHygieneResponse(@Query("accesskey") String accessKey,
                                                       @Query("userid") String id,
                                                       @Query("limit") Integer limit
    );

    /**
     * Unlike the sleep diary and weight add calls, no userid is sent: only startdt and the packed
     * questions, answers and points strings.
     */
    @POST("Addsleephygiene")
    Call<AddSleepHygieneResponse> doAddSleepHygieneResponse(@Query("accesskey") String accessKey,
                                                            @Query("startdt") String startdt,
                                                            @Query("questions") String questions,
                                                            @Query("answers") String answers,
                                                            @Query("points") String points
    );

    /**
     * ha_id selects one assessment; doEditSleepHygieneResponse sends the same ha_id name.
     */
    @POST("Sleephygieneview")
    Call<SleepHygieneViewResponses> doSleepHygieneViewResponse(@Query("accesskey") String accessKey,
                                                                @Query("ha_id") String ha_id
    );

    /**
     * Same values as doAddSleepHygieneResponse plus ha_id, and it parses into the same
     * AddSleepHygieneResponse type.
     */
    @POST("Editsleephygiene")
    Call<AddSleepHygieneResponse> doEditSleepHygieneResponse(@Query("accesskey") String accessKey,
                                                             @Query("ha_id") String ha_id,
                                                             @Query("startdt") String startdt,
                                                             @Query("questions") String questions,
                                                             @Query("answers") String answers,
                                                             @Query("points") String points
    );

    /**
     * Carries one notificationtype and status pair per call, so changing several settings takes
     * several requests.
     */
    @POST("Notificationsettings")
    Call<NotificationResponses> doNotificationSettingsResponse(@Query("accesskey") String accessKey,
                                                               @Query("id") String id,
                                                               @Query("notificationtype") String notificationtype,
                                                               @Query("status") String status
    );

    /**
     * Keyed by cppid and limit rather than userid. doComplianceValuesResponse below has the same
     * shape.
     */
    @POST("Paptreatmentahi")
    Call<AHiResponses> doAHIValuesResponse(@Query("accesskey") String accessKey,
                                                    @Query("cppid") String cppid,
                                                    @Query("limit") Integer limit
    );

    @POST("Paptreatmentcompliance")
    Call<ComplianceResponse> doComplianceValuesResponse(@Query("accesskey") String accessKey,
                                            @Query("cppid") String cppid,
                                            @Query("limit") Integer limit
    );

    /**
     * type is a string passed through unchanged. Both userid and cppid are sent, unlike the
     * weight, BMI, hygiene and diary graph calls, which send only userid and type.
     */
    @POST("Papahigraph")
    Call<PapAhiGraphResponse> doPapAhiGraphResponse(@Query("accesskey") String accessKey,
                                                    @Query("userid") String userid,
                                                    @Query("type") String type,
                                                    @Query("cppid") String cppid
    );

    @POST("Papcompliancegraph")
    Call<PapComplianceGraphResponse> doPapComplianceGraphResponse(@Query("accesskey") String accessKey,
                                                                  @Query("userid") String userid,
                                                                  @Query("type") String type,
                                                                  @Query("cppid") String cppid
    );

    /**
     * The weight is sent as a string, so the server receives whatever text and units the caller
     * formats.
     */
    @POST("Addweight")
    Call<AddWeightTrackerResponse> doAddWeightTrackerResponse(@Query("accesskey") String accessKey,
                                                              @Query("userid") String id,
                                                              @Query("startdt") String startdt,
                                                              @Query("weight") String weight
    );

    /**
     * Reads the entries that doAddWeightTrackerResponse creates, paged by limit.
     */
    @GET("Weight")
    Call<WeightTrackerResponse> doWeightTrackerList(@Query("accesskey") String accessKey,
                                                    @Query("userid") String id,
                                                    @Query("limit") Integer limit
    );

    /**
     * Graph data selected by userid and a type string; the three graph calls that follow take the
     * same two values.
     */
    @POST("Weightgraph")
    Call<WeightTrackWeightResponse> doWeightTrackerWeightGraphResponse(@Query("accesskey") String accessKey,
                                                                       @Query("userid") String userid,
                                                                       @Query("type") String type
    );

    @POST("Bmigraph")
    Call<BMIResponse> doBMIGraphResponse(@Query("accesskey") String accessKey,
                                         @Query("userid") String userid,
                                         @Query("type") String type
    );

    @POST("Sleephygienegraph")
    Call<SleepHygieneGraphResponse> doSleepHygieneGraphResponse(@Query("accesskey") String accessKey,
                                                         @Query("userid") String userid,
                                                         @Query("type") String type
    );

    @POST("Sleepdiarygraph")
    Call<SleepDiaryGraphResponses> doSleepDiaryGraphResponse(@Query("accesskey") String accessKey,
                                                            @Query("userid") String userid,
                                                            @Query("type") String type
    );

    /**
     * Both passwords are form fields in the body, which is why FormUrlEncoded is present. No user
     * id is sent, only the access key in the query.
     */
    @FormUrlEncoded
    @POST("Changepassword")
    Call<ChangePasswordResponse> doChangePasswordResponse(@Query("accesskey") String accessKey,
                                                          @Field("currentpass") String currentpass,
                                                          @Field("newpass") String newpass
    );
}
