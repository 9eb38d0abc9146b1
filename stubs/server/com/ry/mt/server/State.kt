// Stands in for the backend's storage: the in-memory state the server replacement answers from. Tests reach it
// through ApiServer.state (to create accounts, mark an order paid, read what the app stored).
package com.ry.mt.server

import java.security.SecureRandom
import java.time.LocalDate
import java.time.Period

class Account(
    val userId: Long,
    var mobile: String = "",
    var gender: Int = 1,              // 1 man, 2 woman
    var nickname: String = "",
    var avatar: String = "",
    var introduction: String = "",
    var birthday: String = "",        // yyyy-MM-dd
    var registered: Boolean = false,  // profile completed
) {
    var token: String = ""
    var imSign: String = ""
    var realAvatarAuthState = 0       // 0 none, 1 review, 2 success, 3 failed
    var realNameAuthState = 0
    var mobileAuthState = 0
    var needRealAvatarAuth = false
    var needUploadRealAvatar = false
    var longitude = ""
    var latitude = ""
    var city = ""
    var bindInviteCode = ""
    var disablePersonalization = false
    var freeVideo = false
    var freeVideoSecond = 0L
    var videoCallNotDisturb = false
    var hasRealAvatar = false
    var tomorrowReceive = false
    var newUserOffer = false          // may buy the new-user package
    var videoShow = ""                // video shown while calling this user
    var voiceDeductionGolds = 0L      // what a voice call with this user costs per minute
    var videoDeductionGolds = 0L      // what a video call with this user costs per minute
    var rechargeGold = 0L
    var freeGold = 0L

    val age: Int
        get() = if (birthday.isEmpty()) 0 else Period.between(LocalDate.parse(birthday), LocalDate.now()).years
}

class Order(
    val orderId: String,
    val userId: Long,
    val kind: String,
    val packageId: Long,
    val paymentMethod: Int,
    val createdAt: Long,
) {
    var paid = false
}

class CallRoom(val roomId: String, val ownerId: Long, val toUserId: Long, val type: Int, val from: String, val token: String)

class Greeting(val fromUserId: Long, val toUserId: Long, val time: Long)

class Banner(val position: Int, val bannerImg: String, val type: Int, val link: String, val data: Map<String, String> = emptyMap())

class AppVersion(
    val versionName: String,
    val title: String = "",
    val content: String = "",
    val force: Boolean = false,
    val downloadUrl: String = "",
    val browserDownload: Boolean = false,
)

class CosCredential(val secretId: String, val secretKey: String, val sessionToken: String, val createTime: Long, val expireTime: Long, val userId: Long?)

class CosObject(val bytes: ByteArray, val contentType: String)

class Visit(val visitorId: Long, val userId: Long, val time: Long)

// --- main screen and app config (MainApi) ---

/** A quick-accost greeting a user set up: type 1 text, 2 voice (content = its URL), 3 image. */
class ChatUp(val id: Long, val userId: Long, val type: Int, val content: String)

/** A line of the home page's scrolling headlines. */
class Headline(val senderId: Long, val content: String, val time: Long)

/** A gift of the catalogue; [intimacy] gifts are the ones of the intimacy list. */
class Gift(val id: Long, val title: String, val picUrl: String, val price: Int, val svga: String = "", val intimacy: Boolean = false)

/** What user/enter_app reported. */
class EnterApp(val userId: Long, val city: String, val starts: Long, val loginStarts: Long)

/** The app's server-side configuration (user/open, user/enter_app, user/invite_info). */
class AppSettings {
    var inReview = false
    var customerService = 10000L
    var customerServiceDesc = ""
    /** holiday style fields as the app's HolidayStyle reads them, or null */
    var holidayStyle: Map<String, String>? = null
    var defaultPayType = 0            // 0 WeChat, 1 Alipay
    var defaultPayShowStatus = 2      // 0 WeChat, 1 Alipay, 2 both
    var userInfoList: List<String> = emptyList()
    var activityType = ""
    var domainSwitchWay = 0L
    /** the standby host groups the app fails over to: (api URL, h5 URL) */
    val standbyHosts = ArrayList<Pair<String, String>>()
    var withdrawal = 1
    var hiddenInvite = false
    var hiddenUnlockContact = false
    var invitePosters: List<String> = emptyList()
    var inviteContent = ""
}

// --- profiles (UserProfileApi) ---

/** What a user's profile holds besides the Account; the *In fields are changes waiting for review. */
class Profile {
    var education = ""
    var occupation = ""
    var school = ""
    var hometown = ""
    var height = 0
    var weight = 0
    var income = -1
    var emotionalState = -1
    var hasHouse = -1
    var hasCar = -1
    var albums = mutableListOf<String>()
    var labels = mutableListOf<Long>()
    var contact = ""
    var loveLockLevel = 4
    var selfIntroduction = ""
    var selfIntroductionPicture = ""
    var selfIntroductionIn = ""
    var selfIntroductionPictureIn = ""
    var nicknameIn = ""
    var introductionIn = ""
    var voiceUrl = ""
    var voiceDuration = 0L
    var voiceInReviewUrl = ""
    var voiceInReviewDuration = 0L
}

class State {
    private val random = SecureRandom()
    private var nextUserId = 100001L
    private var nextId = 1L
    /** the key the server signs payment orders with */
    val paySecret: String = randomHex()

    val accounts = LinkedHashMap<Long, Account>()
    val tokens = HashMap<String, Long>()

    /** follower -> followed users */
    val follows = HashMap<Long, LinkedHashSet<Long>>()
    val visits = ArrayList<Visit>()
    /** owner -> blocked users, in the order added */
    val blacklists = HashMap<Long, LinkedHashSet<Long>>()
    /** owner -> (user -> remark) */
    val remarks = HashMap<Long, HashMap<Long, String>>()
    /** user -> partners of recent sessions, latest last */
    val sessions = HashMap<Long, LinkedHashSet<Long>>()
    val greetings = ArrayList<Greeting>()
    val calls = ArrayList<CallRoom>()
    val orders = LinkedHashMap<String, Order>()
    val banners = ArrayList<Banner>()
    /** user -> the last client report (floatWindow, notification, riskLabel, …) */
    val clientReports = HashMap<Long, Map<String, Any?>>()
    /** user -> days signed in */
    val signIns = HashMap<Long, LinkedHashSet<LocalDate>>()
    /** the latest published app version, if any */
    var latestVersion: AppVersion? = null
    /** endpoint paths answered with "unmaintained" (1110) */
    val unmaintained = HashSet<String>()
    /** session token -> COS upload credentials */
    val cosCredentials = HashMap<String, CosCredential>()
    /** stored files by key (bucket/path) */
    val cosObjects = LinkedHashMap<String, CosObject>()
    /** sign-in: mobile -> the SMS code sent last; user -> password (as the app sends it); user -> last login's device report */
    val smsCodes = HashMap<String, SmsCode>()
    val passwords = HashMap<Long, String>()
    val loginDevices = HashMap<Long, Map<String, String>>()

    // --- main screen and app config (MainApi) ---
    val app = AppSettings()
    val gifts = ArrayList<Gift>()
    val headlines = ArrayList<Headline>()
    val chatUps = ArrayList<ChatUp>()
    /** the popularity tab: sections of (title, lines) */
    val pneumatic = ArrayList<Pair<String, List<String>>>()
    /** user -> (a new activity, a new task) to point out */
    val reminds = HashMap<Long, Pair<Boolean, Boolean>>()
    /** user -> the recall activity offered on entering the app: (iconUrl, resourceUrl) */
    val recalls = HashMap<Long, Pair<String, String>>()
    /** users with the youth (teenage) mode on */
    val youthMode = HashSet<Long>()
    /** user -> quick reply texts */
    val quickReplies = HashMap<Long, MutableList<String>>()
    val enterApps = ArrayList<EnterApp>()
    /** the device headers of each user/start_app */
    val appStarts = ArrayList<Map<String, String?>>()

    // --- user auth slice: auth review, activity tasks, addresses, reward records (UserAuthApi) ---
    /** the WeChat account women add for their auth review */
    var authWechat = ""
    val realAvatarSubmissions = HashMap<Long, RealAvatarSubmission>()
    var activityContent = ActivityContent()
    val activityTasks = ArrayList<ActivityTask>()
    /** user -> the activity points of the day (intimacy produced or received) */
    val activityScores = HashMap<Long, Long>()
    val addresses = ArrayList<Address>()
    val claims = ArrayList<TaskClaim>()
    private var nextNumber = 1L

    fun nextNumber(): Long = nextNumber++

    fun activityScore(userId: Long): Long = activityScores[userId] ?: 0L

    /** Ships a claimed physical gift (what the operator's shipping notice would do). */
    @Synchronized
    fun ship(claimId: Long, company: String, waybill: String): TaskClaim =
        (claims.firstOrNull { it.id == claimId } ?: error("no claim $claimId")).apply { this.company = company; this.waybill = waybill }
    // --- money: recharge, wallet, withdraw (UserMoneyApi) ---
    /** gold packages on sale; [GoldPackage.packageType] 1 = weekly card */
    val goldPackages = ArrayList<GoldPackage>()
    /** the new-user (first recharge) packages */
    val newUserPackages = ArrayList<NewUserPackage>()
    /** directional / intimacy packages for one target user */
    val specificPackages = ArrayList<SpecificPackage>()
    val withdrawPackages = ArrayList<WithdrawPackage>()
    /** user -> points (earnings) balance */
    val points = HashMap<Long, Double>()
    /** user -> verified real-name info shown before binding a withdraw account */
    val realNames = HashMap<Long, RealName>()
    /** user -> (paymentType -> account) */
    val withdrawAccounts = HashMap<Long, LinkedHashMap<String, String>>()
    val withdrawals = ArrayList<Withdrawal>()
    /** gold and points flows, oldest first */
    val flows = ArrayList<WalletFlow>()
    /** user -> uploaded safety video; the sample video shown before uploading */
    val secureVideos = HashMap<Long, String>()
    var secureCaseVideo = ""
    /** user -> (risk code 1312/1313/1316, warning) answered to the user's gold pay orders */
    val payRisks = HashMap<Long, Pair<Int, String>>()
    // --- profiles (UserProfileApi) ---
    val profiles = HashMap<Long, Profile>()
    /** the personality labels offered: (id, text) */
    val labels = ArrayList<Pair<Long, String>>()
    /** (user, contact number) -> the code sent last */
    val contactCodes = HashMap<Pair<Long, String>, String>()
    /** (asker, target) of "please fill in a contact" */
    val contactInvites = ArrayList<Pair<Long, Long>>()
    /** (applicant, friend, photos) */
    val friendBindings = ArrayList<Triple<Long, Long, List<String>>>()
    /** (sender, receiver, gift id) of each gift given */
    val giftRecords = ArrayList<Triple<Long, Long, Long>>()
    /** the gold of each day of the sign-in week */
    val signInRewards = ArrayList<Long>()
    // --- message chat slice: 1-to-1 chat (MessageChatApi) ---
    /** users' own quick reply texts */
    val quickReplyTexts = ArrayList<QuickReplyText>()
    /** (user, user) sorted -> intimacy value between them */
    val intimacies = HashMap<Pair<Long, Long>, Long>()
    /** the intimacy levels, lowest first */
    val intimacyLevels = ArrayList<IntimacyLevel>()
    /** (owner, target) of each chat the owner set to stealth */
    val stealths = HashSet<Pair<Long, Long>>()
    /** (man, woman) whose love lock (her contact) he unlocked */
    val loveLockUnlocks = HashSet<Pair<Long, Long>>()
    /** (woman, man) she invited to unlock her love lock */
    val loveLockInvites = ArrayList<Pair<Long, Long>>()
    /** the chat rules: gold a love-lock unlock costs, its icon and rule page, the income rule text */
    val chatRules = ChatRules()
    /** users whose account was cancelled (1105) or banned (1106): chats with them are closed */
    val closedAccounts = HashMap<Long, Int>()
    /** user -> message cards left (each lets a first message be sent free) */
    val msgCards = HashMap<Long, Int>()

    fun intimacy(a: Long, b: Long): Long = intimacies[minOf(a, b) to maxOf(a, b)] ?: 0L

    // --- message tab (MessageTabApi) ---
    /** roomId -> (end time in ms, duration in s) of the calls that ended */
    val callEnds = HashMap<String, Pair<Long, Long>>()

    // --- message global slice (MessageGlobalApi) ---
    /** matches waiting to be grabbed: (matcher, rtc type 1 audio / 2 video), oldest first */
    val snatchOffers = ArrayList<Pair<Long, Int>>()
    /** (user, roomId, reason) of each hang-up reason given */
    val hangupReasons = ArrayList<Triple<Long, String, String>>()

    // --- IM business messages (ImBusinessApi) ---
    /** users already shown the speed-match guide (once each) */
    val speedGuided = HashSet<Long>()

    // --- message call slice: matching, video show, assists, backpack (MessageCallApi) ---
    val matchRooms = LinkedHashMap<String, MatchRoom>()
    /** rtcType (1 voice, 2 video) -> gold per minute of a matched call */
    val matchPrices = HashMap<Int, Long>()
    /** users with the heartbeat match on */
    val heartbeatMatching = LinkedHashSet<Long>()
    val heartbeatTasks = ArrayList<HeartbeatTask>()
    val videoShows = ArrayList<VideoShow>()
    /** the gifts offered during a paid video call; (roomId, giftId) already given */
    val assistGifts = ArrayList<AssistGift>()
    val assisted = HashSet<Pair<String, Long>>()
    /** what "assist for love" costs; (user, target) of each bought */
    var loveAssistPrice = 0L
    val loveAssists = ArrayList<Pair<Long, Long>>()
    val backpacks = ArrayList<BackpackItem>()

    fun profile(userId: Long): Profile = profiles.getOrPut(userId) { Profile() }
    // --- posts feed (DynamicApi) ---
    val dynamics = LinkedHashMap<Long, Dynamic>()
    private var nextDynamicId = 1L
    fun nextDynamicId(): Long = nextDynamicId++

    // --- blind-date groups (BlindApi) ---
    /** user -> matchmaker application state (1 in review, 2 passed, 3 refused) */
    val matchmakers = HashMap<Long, Int>()
    val blindGroups = LinkedHashMap<Int, BlindGroup>()
    val joinApplications = LinkedHashMap<Int, JoinApplication>()
    val blindActivities = LinkedHashMap<Int, BlindActivity>()
    private var nextBlindId = 1
    fun nextBlindId(): Int = nextBlindId++

    // --- settings (SettingApi) ---
    /** user -> message price and whether voice / video calls are taken (call prices: Account.voice/videoDeductionGolds) */
    val chargeSettings = HashMap<Long, ChargeSetting>()
    /** the prices a woman may choose: gold per message, gold per call minute */
    val messagePrices = arrayListOf(0L, 5L, 10L, 20L)
    val callPrices = arrayListOf(50L, 100L, 150L, 200L, 300L)
    /** user -> switches of the function page by name (wealth, glods, giftRecord, hometown, showTouTiao) */
    val features = HashMap<Long, HashMap<String, Boolean>>()
    /** quick-accost voice greetings (State.chatUps id) -> duration, as the app sends it */
    val chatUpDurations = HashMap<Long, Long>()
    /** the most quick-accost greetings a user may keep: text, voice, image */
    var chatUpLimits = Triple(8, 4, 3)
    val reports = ArrayList<Report>()
    /** user -> the youth-mode password set on opening it */
    val youthPasswords = HashMap<Long, String>()

    fun randomHex(bytes: Int = 16): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    fun nextId(prefix: String): String = prefix + (nextId++)

    /** Creates an account (no token yet: see [issueToken]). */
    @Synchronized
    fun createAccount(
        mobile: String = "",
        gender: Int = 1,
        nickname: String = "",
        avatar: String = "",
        birthday: String = "",
        registered: Boolean = true,
    ): Account {
        val account = Account(nextUserId++, mobile, gender, nickname, avatar, "", birthday, registered)
        accounts[account.userId] = account
        return account
    }

    /** Signs [account] in: a new token (and IM signature); earlier tokens of the account stop working. */
    @Synchronized
    fun issueToken(account: Account): String {
        tokens.remove(account.token)
        account.token = randomHex()
        account.imSign = randomHex(24)
        tokens[account.token] = account.userId
        return account.token
    }

    @Synchronized
    fun signOut(account: Account) {
        tokens.remove(account.token)
        account.token = ""
        account.imSign = ""
    }

    fun accountByToken(token: String?): Account? = token?.let { tokens[it] }?.let { accounts[it] }

    fun account(userId: Long): Account? = accounts[userId]

    fun isFollowing(userId: Long, targetId: Long) = follows[userId]?.contains(targetId) == true

    fun isBlocked(ownerId: Long, userId: Long) = blacklists[ownerId]?.contains(userId) == true

    /** Records a session between two users (both see it among their recent sessions). */
    fun touchSession(a: Long, b: Long) {
        for ((owner, partner) in listOf(a to b, b to a)) {
            val list = sessions.getOrPut(owner) { LinkedHashSet() }
            list.remove(partner)
            list.add(partner)
        }
    }

    /** Marks an order paid (what the payment provider's notice would do). */
    @Synchronized
    fun markPaid(orderId: String): Order {
        val order = orders[orderId] ?: error("no order $orderId")
        order.paid = true
        orderPaid(this, order)
        return order
    }

    /** The account as the app's UserBasic reads it. */
    fun userBasic(a: Account): Map<String, Any?> {
        val following = follows[a.userId].orEmpty()
        val fans = follows.count { (follower, followed) -> follower != a.userId && a.userId in followed }
        val friends = following.count { isFollowing(it, a.userId) }
        return linkedMapOf(
            "token" to a.token,
            "imSign" to a.imSign,
            "userId" to a.userId,
            "gender" to a.gender,
            "avatar" to a.avatar,
            "nickname" to a.nickname,
            "introduction" to a.introduction,
            "age" to a.age,
            "realAvatarAuthState" to a.realAvatarAuthState,
            "realNameAuthState" to a.realNameAuthState,
            "mobileAuthState" to a.mobileAuthState,
            "follow" to following.size,
            "fans" to fans,
            "friends" to friends,
            "visitRecordCnt" to visits.count { it.userId == a.userId },
            "longitude" to a.longitude,
            "latitude" to a.latitude,
            "city" to a.city,
            "disablePersonalization" to a.disablePersonalization,
            "bindInvite" to a.bindInviteCode.isNotEmpty(),
            "bindInviteCode" to a.bindInviteCode,
            "tomorrowReceive" to a.tomorrowReceive,
            "freeVideo" to a.freeVideo,
            "showNewUserCharge" to (a.newUserOffer && orders.values.none { it.userId == a.userId && it.kind == "newuser" && it.paid }),
            "videoCallNotDisturb" to a.videoCallNotDisturb,
            "hasRealAvatar" to a.hasRealAvatar,
            "isRegistered" to a.registered,
            "needRealAvatarAuth" to a.needRealAvatarAuth,
            "needUploadRealAvatar" to a.needUploadRealAvatar,
        )
    }
}

/** A matchmaker's blind-date group (fields as the app posts and reads them). */
class BlindGroup(val id: Int, val owner: Long) {
    var name = ""
    var headUrl = ""
    var labels = ""          // comma list
    var joinGold = 0
    var pictures = ""        // comma list
    var joinKnow = ""
    var joinCondition = ""
    var qrCode = ""
    var city = ""
    var county = ""
}

/** A user's application to join a group; status 0 unpaid, 1 in review, 2 accepted, 3 failed, 4 refused. */
class JoinApplication(val id: Int, val groupId: Int, val userId: Long, val fields: Map<String, Any?>, val createTime: Long) {
    var status = 1
    var failDesc = ""
    /** the applicant has seen the review's result */
    var seen = false
}

/** A group's offline activity. */
class BlindActivity(val id: Int, val groupId: Int) {
    var title = ""
    var content = ""
    var activityDate = ""    // yyyy-MM-dd HH:mm
}
