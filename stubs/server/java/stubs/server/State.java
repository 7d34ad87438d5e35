// Stands in for the app's server (api.example / api.service.example): the accounts, sessions, SMS
// codes, violation records, camera records and uploads behind every endpoint, seeded from
// stubs/server/data.json and kept in memory while the server runs.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

final class State {
    /** A refused call: answered as {code, message} in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** Sends a gateway push (type 10001..10004) to the logged-in sockets of the given users. */
    interface Pusher { void push(Collection<Integer> uids, int type, Map<String, Object> message); }

    static final int NOT_FOUND = 20001, NOT_ALLOWED = 20002, ALREADY_DONE = 20003, WRONG = 20004;
    static final String[] REASONS = {"", "线路错误", "外来车辆", "无证运输", "非法时段", "涉嫌非法闯入", "非法闯禁"};

    // ---- data.json holders (field names as in the file)
    static final class Seed {
        int page_size = 10; long token_ttl_seconds = 604800, sms_ttl_seconds = 300; String coord_type = "GCJ-02";
        Version version; List<Area> areas; List<Company> companies; List<User> users; List<Record> records; List<Camera> camera_records;
    }
    static final class Version { String app_version, latest_version, min_version, description = "", apk_file = ""; int release_at; }
    static final class Area { String area_id, name; }
    static final class Company { String company_id, name; List<Map<String, String>> contacts = new ArrayList<>(); }
    static final class User {
        int uid, type, is_set_password; String phone, password = "", name, avatar = ""; List<String> areas = new ArrayList<>();
        List<Object> location; // [latitude, longitude, place, minutes ago]
        transient Map<String, Object> lastLocation; transient long phoneVerifiedAt;
    }
    static final class Record {
        String peccancy_no, plate_no, area_id, company_id, address, drop_reason = "", handle_note = "";
        List<Integer> reason_types = new ArrayList<>(); int status, photos, handle_photos; Integer user_id;
        long ago_min; Long allocated_ago_min, finished_ago_min;
        List<Integer> videos = new ArrayList<>(); List<List<Object>> route = new ArrayList<>();
        transient long record_at, allocated_at, finish_at; transient JsonArray handle_images = new JsonArray();
    }
    static final class Camera { String plate_no, address; long ago_min; transient long record_at; }
    static final class Session { String token; int uid; long issued; boolean dropped; }
    static final class Sms { String code; int type; long at; }
    static final class Blob { final String type; final byte[] bytes; Blob(String t, byte[] b) { type = t; bytes = b; } }

    private final Seed seed;
    private final String base;
    private final Pusher pusher;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final Set<String> hashes = new HashSet<>();
    private final Map<String, Integer> registrations = new HashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;

    State(File data, String base, Pusher pusher) throws Exception {
        try (Reader in = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        }
        this.base = base;
        this.pusher = pusher;
        long start = now();
        for (User u : seed.users) {
            users.put(u.uid, u);
            if (u.location != null) saveLocation(u, str(u.location.get(1)), str(u.location.get(0)), (String) u.location.get(2),
                    start - ((Number) u.location.get(3)).longValue() * 60);
        }
        for (Record r : seed.records) {
            // Seed ages count back from the moment the server starts, so a record with ago_min 30
            // gets record_at = start − 1800 and the demo data looks recent on every run. The same
            // holds for allocation, finish, camera and location times.
            r.record_at = start - r.ago_min * 60;
            if (r.allocated_ago_min != null) r.allocated_at = start - r.allocated_ago_min * 60;
            if (r.finished_ago_min != null) r.finish_at = start - r.finished_ago_min * 60;
            // Handle photos of seeded records are never uploaded. The stub makes one generated URL
            // per counted photo, named h0, h1 and so on, which hasPhoto later accepts.
            for (int i = 0; i < r.handle_photos; i++) r.handle_images.add(new Gson().toJsonTree(photo(r, "h" + i)));
            records.put(r.peccancy_no, r);
        }
        for (Camera c : seed.camera_records) c.record_at = start - c.ago_min * 60;
        // A new RSA key pair is made on every start. A public key handed out by loginKey before a
        // restart then no longer decrypts, and the issued hashes are lost with the process as
        // well.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    // ---------------------------------------------------------------- accounts

    synchronized Map<String, Object> loginKey() {
        String hash = hex(16);
        hashes.add(hash);
        return map("key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()), "hash", hash);
    }

    /** Decrypts RSACrypt output (Base64 of RSA/PKCS1 of hash + pwd); all fields share one issued hash, used up here. */
    synchronized String[] decode(String... encoded) {
        String[] plain = new String[encoded.length];
        String hash = null;
        for (int i = 0; i < encoded.length; i++) {
            String text;
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                text = new String(cipher.doFinal(Base64.getDecoder().decode(encoded[i])), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new Fail(WRONG, "密码解析失败");
            }
            if (text.length() < 32 || !hashes.contains(text.substring(0, 32)) || hash != null && !hash.equals(text.substring(0, 32)))
                throw new Fail(WRONG, "密钥已失效，请重试");
            hash = text.substring(0, 32);
            plain[i] = text.substring(32);
        }
        hashes.remove(hash);
        return plain;
    }

    synchronized User auth(String token) {
        Session s = sessions.get(token);
        if (s == null) throw new Fail(10001, "登录已失效，请重新登录");
        if (s.dropped) throw new Fail(10003, "账号已退出，请重新登录");
        if (now() - s.issued > seed.token_ttl_seconds) throw new Fail(10002, "登录已过期，请重新登录");
        return users.get(s.uid);
    }

    synchronized Integer uidOf(String token) {
        try { return auth(token).uid; } catch (Fail f) { return null; }
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User known(String phone) {
        User u = byPhone(phone);
        if (u == null) throw new Fail(NOT_FOUND, "该手机号未注册");
        return u;
    }

    private Map<String, Object> issue(User u) {
        Session s = new Session();
        s.token = hex(16); s.uid = u.uid; s.issued = now();
        sessions.put(s.token, s);
        return map("access_token", s.token, "refresh_token", hex(16));
    }

    synchronized Map<String, Object> loginPassword(String phone, String password) {
        User u = known(phone);
        String pwd = decode(password)[0];
        if (u.is_set_password != 1) throw new Fail(NOT_ALLOWED, "尚未设置密码，请用验证码登录");
        if (!u.password.equals(pwd)) throw new Fail(WRONG, "密码错误");
        return issue(u);
    }

    synchronized Map<String, Object> loginSms(String phone, String code) {
        User u = known(phone);
        checkCode(phone, code, 1);
        return issue(u);
    }

    /** Drops the session; answers true when it was live (its sockets are then closed). */
    synchronized boolean logout(String token) {
        Session s = sessions.get(token);
        if (s == null || s.dropped) return false;
        s.dropped = true;
        return true;
    }

    /** Types: 1 login, 2 forgotten password, 4 old phone, 5 new phone. */
    synchronized void sendCode(String phone, int type) {
        if (type == 1 || type == 2 || type == 4) known(phone);
        else if (type == 5) { if (byPhone(phone) != null) throw new Fail(NOT_ALLOWED, "该手机号已被使用"); }
        else throw new Fail(NOT_ALLOWED, "未知的验证码类型");
        Sms sms = new Sms();
        sms.code = String.format("%04d", random.nextInt(10000)); sms.type = type; sms.at = now();
        smsCodes.put(phone, sms);
        lastCode.put(phone, sms.code);
        // No SMS leaves this stub: the code is only printed to the server console and kept for
        // lastSmsCode. A tester reads it there instead of on a phone.
        System.out.println("[stub-server] SMS to " + phone + ": 验证码 " + sms.code + " (type " + type + ")");
    }

    /**
     * Gives the newest code sent to the phone, even after checkCode has used it up, because
     * lastCode is only overwritten and never cleared. It gives null if no code was ever sent.
     */
    synchronized String lastSmsCode(String phone) { return lastCode.get(phone); }

    private void checkCode(String phone, String code, int type) {
        Sms sms = smsCodes.get(phone);
        if (sms == null || sms.type != type || !sms.code.equals(code) || now() - sms.at > seed.sms_ttl_seconds)
            throw new Fail(WRONG, "验证码错误或已过期");
        smsCodes.remove(phone);
    }

    synchronized void checkPhone(String phone) { known(phone); }

    synchronized void forgetPassword(String phone, String code, String password) {
        User u = known(phone);
        String pwd = decode(password)[0];
        checkCode(phone, code, 2);
        u.password = pwd; u.is_set_password = 1;
    }

    synchronized void setPassword(User u, String password) {
        String pwd = decode(password)[0];
        if (u.is_set_password == 1) throw new Fail(ALREADY_DONE, "密码已设置");
        u.password = pwd; u.is_set_password = 1;
    }

    synchronized Map<String, Object> changePassword(User u, String oldPwd, String newPwd) {
        String[] p = decode(oldPwd, newPwd);
        if (u.is_set_password != 1 || !u.password.equals(p[0])) throw new Fail(WRONG, "原密码错误");
        u.password = p[1];
        return userInfo(u);
    }

    synchronized void verifyPhone(User u, String phone, String code) {
        if (!u.phone.equals(phone)) throw new Fail(NOT_ALLOWED, "不是当前绑定的手机号");
        checkCode(phone, code, 4);
        u.phoneVerifiedAt = now();
    }

    synchronized void newPhone(User u, String phone, String code) {
        if (now() - u.phoneVerifiedAt > seed.sms_ttl_seconds) throw new Fail(NOT_ALLOWED, "请先验证原手机号");
        if (byPhone(phone) != null) throw new Fail(NOT_ALLOWED, "该手机号已被使用");
        checkCode(phone, code, 5);
        u.phone = phone; u.phoneVerifiedAt = 0;
    }

    synchronized Map<String, Object> userInfo(User u) {
        List<String> names = new ArrayList<>();
        for (Area a : visibleAreas(u)) names.add(a.name);
        return map("uid", u.uid, "cid", "86", "phone", u.phone, "name", u.name, "avatar", u.avatar,
                "handle_count", handled(u), "type", u.type, "is_set_password", u.is_set_password, "area_name", names);
    }

    /** Members/residents: the records they intercepted; leaders/sirs: the intercepted records of their areas. */
    private long handled(User u) {
        return records.values().stream().filter(r -> r.status == 3
                && (u.type == 1 || u.type == 3 ? u.uid == val(r.user_id) : sees(u, r.area_id))).count();
    }

    synchronized void updateAvatar(User u, String avatar, String nickname) {
        if (avatar != null) u.avatar = avatar;
        if (nickname != null) u.name = nickname;
    }

    synchronized void saveLocation(User u, String longitude, String latitude, String name, long at) {
        u.lastLocation = map("longitude", longitude, "latitude", latitude, "name", name, "created_at", at);
    }

    synchronized Map<String, Object> userLocation(int uid) {
        User u = users.get(uid);
        return u == null ? null : u.lastLocation;
    }

    /** Last saved place of each user sharing an area with the caller, named by the user. */
    synchronized Map<String, Object> userLocations(User caller) {
        List<Object> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.lastLocation == null || u.areas.stream().noneMatch(a -> sees(caller, a))) continue;
            Map<String, Object> m = new LinkedHashMap<>(u.lastLocation);
            m.put("name", u.name);
            list.add(m);
        }
        return map("list", list);
    }

    /** Binds the push id to the session's user, or unbinds it when the call comes without a live session. */
    synchronized void register(String token, String registrationId) {
        Integer uid = uidOf(token);
        if (uid != null) registrations.put(registrationId, uid); else registrations.remove(registrationId);
    }

    synchronized Integer registeredUid(String registrationId) { return registrations.get(registrationId); }

    // ---------------------------------------------------------------- areas and visibility

    private List<Area> visibleAreas(User u) {
        return seed.areas.stream().filter(a -> sees(u, a.area_id)).collect(Collectors.toList());
    }

    /** A sir oversees every area; the others their own. */
    private boolean sees(User u, String areaId) { return u.type == 4 || u.areas.contains(areaId); }

    synchronized Map<String, Object> areaList(User u) {
        List<Object> list = new ArrayList<>();
        for (Area a : visibleAreas(u)) list.add(map("name", a.name, "area_id", a.area_id));
        return map("list", list);
    }

    private Area area(String id) {
        for (Area a : seed.areas) if (a.area_id.equals(id)) return a;
        return null;
    }

    /** Leaders of the area and every sir. */
    private Set<Integer> overseers(String areaId) {
        Set<Integer> set = new LinkedHashSet<>();
        for (User u : users.values()) if (u.type == 4 || u.type == 2 && u.areas.contains(areaId)) set.add(u.uid);
        return set;
    }

    static void role(User u, int... types) {
        for (int t : types) if (u.type == t) return;
        throw new Fail(NOT_ALLOWED, "无权限");
    }

    /** The record as the caller may see it: members only their own, the others those of their areas. */
    private Record visible(User u, String no) {
        Record r = records.get(no);
        if (r == null || (u.type == 1 ? u.uid != val(r.user_id) : !sees(u, r.area_id))) throw new Fail(NOT_FOUND, "违章记录不存在");
        return r;
    }

    /**
     * The record as the lists show it: to a member also every record of his areas and the plate's
     * other records that a detail's driving rows name; to the others as {@link #visible}.
     */
    private Record listed(User u, String no) {
        Record r = records.get(no);
        if (r == null || u.type != 1) return visible(u, no);
        boolean named = records.values().stream().anyMatch(x -> x.plate_no.equals(r.plate_no)
                && (u.uid == val(x.user_id) || sees(u, x.area_id)));
        if (!named) throw new Fail(NOT_FOUND, "违章记录不存在");
        return r;
    }

    // ---------------------------------------------------------------- lists

    /** Leader/sir tabs: 1 unallocated, 2 allocated (not yet and being intercepted), 3 intercepted, 4 ignored. */
    synchronized Map<String, Object> leaderList(User u, int type, String cursor, String areaId) {
        role(u, 2, 4);
        Predicate<Record> inArea = r -> sees(u, r.area_id) && (empty(areaId) || r.area_id.equals(areaId));
        switch (type) {
            case 1: return list(inArea.and(r -> r.status == 0), r -> no(r), cursor);
            case 2: return list(inArea.and(r -> r.status == 1 || r.status == 2), r -> r.allocated_at, cursor);
            case 3: return list(inArea.and(r -> r.status == 3), r -> r.finish_at, cursor);
            case 4: return list(inArea.and(r -> r.status == 4), r -> no(r), cursor);
            default: return list(r -> false, r -> 0, cursor);
        }
    }

    /** Member tabs (their allocated records) and resident tabs (open records of their areas, then those they took): 1, 2, 3. */
    synchronized Map<String, Object> memberList(User u, boolean resident, int type, String cursor, String areaId) {
        role(u, resident ? 3 : 1);
        Predicate<Record> mine = r -> u.uid == val(r.user_id) && (empty(areaId) || r.area_id.equals(areaId));
        switch (type) {
            case 1: return resident
                    ? list(r -> r.status == 0 && sees(u, r.area_id) && (empty(areaId) || r.area_id.equals(areaId)), r -> no(r), cursor)
                    : list(mine.and(r -> r.status == 1), r -> r.allocated_at, cursor);
            case 2: return list(mine.and(r -> r.status == 2), r -> r.allocated_at, cursor);
            case 3: return list(mine.and(r -> r.status == 3), r -> r.finish_at, cursor);
            default: return list(r -> false, r -> 0, cursor);
        }
    }

    /** Every record of the caller's areas (or of one area), all statuses. */
    synchronized Map<String, Object> allList(User u, String cursor, String areaId) {
        return list(r -> sees(u, r.area_id) && (empty(areaId) || r.area_id.equals(areaId)), r -> no(r), cursor);
    }

    /**
     * Newest first by key (then peccancy_no); last_sort_id is either the peccancy_no of the last row
     * received (paging continues after that record) or a key value (paging continues below it).
     */
    private Map<String, Object> list(Predicate<Record> filter, ToLongFunction<Record> key, String cursor) {
        List<Record> rs = records.values().stream().filter(filter).collect(Collectors.toList());
        long[] bound = null;
        if (!empty(cursor)) {
            Record c = records.get(cursor);
            bound = c != null ? new long[]{key.applyAsLong(c), no(c)} : numeric(cursor);
        }
        return page(rs, key, r -> no(r), bound, this::row);
    }

    private static long[] numeric(String cursor) {
        try { return new long[]{Long.parseLong(cursor), Long.MIN_VALUE}; }
        catch (NumberFormatException e) { return new long[]{Long.MIN_VALUE, Long.MIN_VALUE}; }
    }

    private <T> Map<String, Object> page(List<T> items, ToLongFunction<T> key, ToLongFunction<T> tie, long[] bound, Function<T, Object> row) {
        items.sort(Comparator.comparingLong(key).thenComparingLong(tie).reversed());
        int from = 0;
        if (bound != null)
            while (from < items.size() && !(key.applyAsLong(items.get(from)) < bound[0]
                    || key.applyAsLong(items.get(from)) == bound[0] && tie.applyAsLong(items.get(from)) < bound[1])) from++;
        int to = Math.min(items.size(), from + seed.page_size);
        List<Object> list = new ArrayList<>();
        for (T t : items.subList(from, to)) list.add(row.apply(t));
        return map("has_more", to < items.size(), "list", list);
    }

    synchronized Map<String, Object> cameraRecords(String cursor) {
        long[] bound = empty(cursor) ? null : numeric(cursor);
        return page(new ArrayList<>(seed.camera_records), c -> c.record_at, c -> 0, bound,
                c -> map("plate_no", c.plate_no, "record_at", c.record_at, "address", c.address));
    }

    // ---------------------------------------------------------------- rows and details

    private Map<String, Object> row(Record r) {
        return map("record_at", r.record_at, "peccancy_no", r.peccancy_no, "plate_no", r.plate_no, "address", r.address,
                "finish_at", r.finish_at, "allocated_at", r.allocated_at, "reason", reason(r), "company_name", company(r).name,
                "status", r.status, "user_info", userModel(r.user_id), "has_gps", !r.route.isEmpty(),
                "reason_types", r.reason_types, "driving_areas", driving(r), "is_focus", focus(r), "reason_type", reasonType(r));
    }

    private static String reason(Record r) {
        return r.reason_types.stream().map(t -> t >= 1 && t <= 6 ? REASONS[t] : REASONS[1]).collect(Collectors.joining("、"));
    }

    private static int reasonType(Record r) { return r.reason_types.isEmpty() ? 1 : r.reason_types.get(0); }

    private Company company(Record r) {
        for (Company c : seed.companies) if (c.company_id.equals(r.company_id)) return c;
        return seed.companies.get(0);
    }

    private Map<String, Object> userModel(Integer uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) return map("un_handle_count", 0, "user_id", 0, "name", "");
        long open = records.values().stream().filter(r -> u.uid == val(r.user_id) && (r.status == 1 || r.status == 2)).count();
        return map("un_handle_count", open, "user_id", u.uid, "name", u.name);
    }

    /** A plate seen in more than one violation is one to watch. */
    private boolean focus(Record r) {
        return records.values().stream().filter(x -> x.plate_no.equals(r.plate_no)).count() > 1;
    }

    /** The plate's violations, newest first: this one is current, the unresolved others warn. */
    private List<Object> driving(Record r) {
        List<Object> rows = new ArrayList<>();
        records.values().stream().filter(x -> x.plate_no.equals(r.plate_no))
                .sorted(Comparator.comparingLong((Record x) -> x.record_at).reversed())
                .forEach(x -> rows.add(map("is_current", x == r, "is_warn", x != r && x.status <= 2,
                        "peccancy_no", x.peccancy_no, "address", x.address)));
        return rows;
    }

    private Map<String, Object> photo(Record r, String name) {
        // Every photo, whether seeded or reported later, is described as 640 by 480, whatever
        // image the path serves. The width and height are fixed values here.
        return map("url", base + "/photo/" + r.peccancy_no + "/" + name + ".png", "width", 640, "height", 480);
    }

    /** Detail by role: leader/sir paths for types 2 and 4, user path for members, watchHouse for residents. */
    synchronized Map<String, Object> detail(User u, int role, String no) {
        role(u, role == 2 ? new int[]{2, 4} : new int[]{role});
        Record r = listed(u, no);
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < r.photos; i++) images.add(photo(r, String.valueOf(i)));
        return map("plate_no", r.plate_no, "address", r.address, "drop_reason", r.drop_reason, "handle_note", r.handle_note,
                "peccancy_no", r.peccancy_no, "reason", reason(r), "record_at", r.record_at, "status", r.status,
                "has_gps", !r.route.isEmpty(), "reason_type", reasonType(r), "user_info", userModel(r.user_id),
                "company", map("name", company(r).name), "images", images, "handle_images", r.handle_images,
                "reason_types", r.reason_types, "driving_areas", driving(r));
    }

    /** The route of the plate's newest violation that has one. */
    synchronized Map<String, Object> trajectory(String plate) {
        List<Object> list = new ArrayList<>();
        records.values().stream().filter(r -> r.plate_no.equals(plate) && !r.route.isEmpty())
                .max(Comparator.comparingLong(r -> r.record_at)).ifPresent(r -> {
                    int n = r.route.size();
                    for (int i = 0; i < n; i++) {
                        List<Object> p = r.route.get(i);
                        // Route points in the data carry no times of their own, so the stub makes
                        // them 90 s apart, ending at record_at. For example, three points get
                        // record_at − 180, record_at − 90 and record_at.
                        long at = r.record_at - (n - 1 - i) * 90L;
                        list.add(map("latitude", str(p.get(0)), "longitude", str(p.get(1)), "name", p.get(2),
                                "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(at * 1000))));
                    }
                });
        return map("coord_type", seed.coord_type, "list", list);
    }

    synchronized Map<String, Object> videos(String no) {
        Record r = records.get(no);
        List<Object> list = new ArrayList<>();
        if (r != null) for (int i = 0; i < r.videos.size(); i++)
            list.add(map("url", base + "/video/" + r.peccancy_no + "/" + i + ".mp4", "duration", r.videos.get(i)));
        return map("list", list, "has_more", false);
    }

    // ---------------------------------------------------------------- lifecycle

    synchronized Map<String, Object> allocatePage(User u, String no) {
        role(u, 2, 4);
        Record r = visible(u, no);
        List<Object> staff = new ArrayList<>();
        for (User m : users.values()) if (m.type == 1 && m.areas.contains(r.area_id)) staff.add(userModel(m.uid));
        return map("record_at", r.record_at, "status", r.status, "peccancy_no", r.peccancy_no, "plate_no", r.plate_no,
                "address", r.address, "reason", reason(r), "user_infos", staff);
    }

    /** 0 → 1: pushes 10002 to the member and to the other overseers of the area. */
    synchronized void allocate(User u, int memberId, String no) {
        role(u, 2, 4);
        Record r = visible(u, no);
        if (r.status != 0) throw new Fail(ALREADY_DONE, "该违章已分配或已处理");
        User m = users.get(memberId);
        if (m == null || m.type != 1 || !m.areas.contains(r.area_id)) throw new Fail(NOT_FOUND, "队员不存在");
        r.status = 1; r.user_id = m.uid; r.allocated_at = now();
        Set<Integer> to = overseers(r.area_id);
        to.add(m.uid);
        push(to, u, 10002, r, r.plate_no + " 已分配给 " + m.name + "，请及时拦截");
    }

    synchronized Map<String, Object> smsInfo(User u, String no) {
        role(u, 2, 4);
        Record r = visible(u, no);
        return map("content", smsText(r), "contacts", company(r).contacts);
    }

    private String smsText(Record r) {
        return "【交通执法】" + company(r).name + "：贵单位车辆" + r.plate_no + "于"
                + new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(r.record_at * 1000))
                + "在" + r.address + "违章（" + reason(r) + "），请立即通知司机配合处理。";
    }

    synchronized void notifyContacts(User u, String no) {
        role(u, 2, 4);
        Record r = visible(u, no);
        List<Map<String, String>> contacts = company(r).contacts;
        if (contacts.isEmpty()) throw new Fail(NOT_ALLOWED, "该企业没有联系人");
        for (Map<String, String> c : contacts)
            System.out.println("[stub-server] SMS to " + c.get("phone") + " (" + c.get("name") + "): " + smsText(r));
    }

    /** Member: 1 → 2 on a record allocated to them; resident: takes an open record of their area, 0 → 2. */
    synchronized void start(User u, boolean resident, String no) {
        role(u, resident ? 3 : 1);
        Record r = visible(u, no);
        if (r.status == 2 && u.uid == val(r.user_id)) throw new Fail(ALREADY_DONE, "已在拦截中");
        if (r.status != (resident ? 0 : 1)) throw new Fail(NOT_ALLOWED, "当前状态不能开始拦截");
        if (resident) { r.user_id = u.uid; r.allocated_at = now(); }
        r.status = 2;
    }

    /** 2 → 3 with the photos and the remark; pushes 10003 to the overseers of the area. */
    synchronized void finish(User u, boolean resident, String no, JsonArray images, String note) {
        role(u, resident ? 3 : 1);
        Record r = visible(u, no);
        if (u.uid != val(r.user_id)) throw new Fail(NOT_ALLOWED, "不是你的任务");
        if (r.status == 3) throw new Fail(ALREADY_DONE, "已完成拦截");
        if (r.status != 2) throw new Fail(NOT_ALLOWED, "尚未开始拦截");
        r.status = 3; r.finish_at = now(); r.handle_note = note == null ? "" : note;
        r.handle_images = images == null ? new JsonArray() : images;
        push(overseers(r.area_id), u, 10003, r, r.plate_no + " 已被 " + u.name + " 拦截");
    }

    /** → 4 with the reason; pushes 10004 to the overseers and the member holding it. */
    synchronized void drop(User u, String no, String reason) {
        Record r = visible(u, no == null ? "" : no);
        if (r.status == 4) throw new Fail(ALREADY_DONE, "该违章已忽略");
        if (r.status == 3) throw new Fail(NOT_ALLOWED, "该违章已拦截，不能忽略");
        r.status = 4; r.drop_reason = reason == null ? "" : reason;
        Set<Integer> to = overseers(r.area_id);
        if (r.user_id != null) to.add(r.user_id);
        push(to, u, 10004, r, r.plate_no + " 已忽略：" + r.drop_reason);
    }

    private void push(Set<Integer> to, User actor, int type, Record r, String content) {
        to.remove(actor == null ? null : actor.uid);
        System.out.println("[stub-server] push " + type + " " + r.peccancy_no + " to " + to);
        pusher.push(to, type, map("status", r.status, "peccancy_no", r.peccancy_no, "content", content, "area_id", r.area_id));
    }

    /**
     * A camera reports a violation: {plate_no, area_id, reason_types?, company_id?, address?, route?, photos?}.
     * It becomes the newest record (status 0) and a camera record; 10001 goes to the overseers of its area.
     */
    synchronized Map<String, Object> addViolation(JsonObject in) {
        Gson gson = new Gson();
        Record r = gson.fromJson(in, Record.class);
        if (empty(r.plate_no)) throw new Fail(NOT_ALLOWED, "缺少车牌号");
        Area a = area(r.area_id);
        if (a == null) throw new Fail(NOT_FOUND, "片区不存在");
        // Record numbers are invented as one past the largest existing number. With no records at
        // all, the first one becomes 100000000001.
        long max = records.values().stream().mapToLong(State::no).max().orElse(100000000000L);
        r.peccancy_no = String.valueOf(max + 1);
        r.status = 0; r.user_id = null; r.drop_reason = ""; r.handle_note = "";
        r.record_at = now();
        if (r.reason_types.isEmpty()) r.reason_types.add(1);
        if (empty(r.address)) r.address = a.name;
        // A reported violation that gives no photo count is shown with one photo.
        if (!in.has("photos")) r.photos = 1;
        if (r.company_id == null) r.company_id = records.values().stream().filter(x -> x.plate_no.equals(r.plate_no))
                .map(x -> x.company_id).findFirst().orElse(seed.companies.get(0).company_id);
        records.put(r.peccancy_no, r);
        Camera c = new Camera();
        c.plate_no = r.plate_no; c.address = r.address; c.record_at = r.record_at;
        seed.camera_records.add(c);
        push(overseers(r.area_id), null, 10001, r, "新违章车辆 " + r.plate_no + "：" + reason(r) + "（" + r.address + "）");
        return row(r);
    }

    synchronized int statusOf(String no) {
        Record r = records.get(no);
        return r == null ? -1 : r.status;
    }

    // ---------------------------------------------------------------- statistics

    private static LocalDate date(String date) {
        try { return empty(date) ? LocalDate.now() : LocalDate.parse(date); }
        catch (Exception e) { throw new Fail(NOT_ALLOWED, "日期格式错误"); }
    }

    private static long[] day(LocalDate d) {
        ZoneId zone = ZoneId.systemDefault();
        return new long[]{d.atStartOfDay(zone).toEpochSecond(), d.plusDays(1).atStartOfDay(zone).toEpochSecond()};
    }

    private List<Record> recordedIn(User u, long[] day) {
        return records.values().stream().filter(r -> sees(u, r.area_id) && r.record_at >= day[0] && r.record_at < day[1])
                .collect(Collectors.toList());
    }

    /** Violations per day for the seven days ending at date, newest first. */
    synchronized Map<String, Object> dayStats(User u, String date) {
        LocalDate end = date(date);
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = end.minusDays(i);
            int n = recordedIn(u, day(d)).size();
            total += n;
            list.add(map("peccancy_count", n, "date", d.toString()));
        }
        return map("list", list, "total", total);
    }

    /** Violations of the day per company, most first, paged by page_num (from 1). */
    synchronized Map<String, Object> companyStats(User u, String date, int pageNum) {
        List<Record> day = recordedIn(u, day(date(date)));
        Map<String, Integer> counts = new TreeMap<>();
        for (Record r : day) counts.merge(company(r).name, 1, Integer::sum);
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        int from = Math.min(sorted.size(), Math.max(0, pageNum - 1) * seed.page_size);
        int to = Math.min(sorted.size(), from + seed.page_size);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted.subList(from, to)) list.add(map("peccancy_count", e.getValue(), "company_name", e.getKey()));
        return map("list", list, "total", day.size(), "has_more", to < sorted.size());
    }

    /** Violations of the day per area the caller oversees. */
    synchronized Map<String, Object> areaStats(User u, String date) {
        List<Record> day = recordedIn(u, day(date(date)));
        List<Object> list = new ArrayList<>();
        for (Area a : visibleAreas(u))
            list.add(map("peccancy_count", day.stream().filter(r -> r.area_id.equals(a.area_id)).count(), "area_name", a.name));
        return map("list", list, "total", day.size());
    }

    // ---------------------------------------------------------------- version, files

    /** The app sends no version: it is taken as data.json's app_version (the built app's versionName). */
    synchronized Map<String, Object> version() {
        Version v = seed.version;
        return map("is_force_update", compare(v.min_version, v.app_version) > 0,
                "is_need_update", compare(v.latest_version, v.app_version) > 0,
                "release_at", v.release_at, "latest_version", v.latest_version, "description", v.description,
                "download_url", base + "/download/" + v.latest_version + ".apk");
    }

    File apkFile() { return empty(seed.version.apk_file) ? null : new File(seed.version.apk_file); }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    synchronized String store(String dir, String fileName, String type, byte[] bytes) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String path = "/files/" + (empty(dir) ? "misc" : dir.replaceAll("[^A-Za-z0-9_-]", "_")) + "/" + hex(8) + ext;
        // Uploads live only in the in-memory blobs map and are gone after a restart. A missing
        // content type is stored as application/octet-stream.
        blobs.put(path, new Blob(type == null ? "application/octet-stream" : type, bytes));
        return base + path;
    }

    synchronized Blob blob(String path) { return blobs.get(path); }

    synchronized boolean hasPhoto(String no, String name) {
        Record r = records.get(no);
        if (r == null) return false;
        boolean handled = name.startsWith("h");
        try { return Integer.parseInt(handled ? name.substring(1) : name) < (handled ? r.handle_photos : r.photos); }
        catch (NumberFormatException e) { return false; }
    }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis() / 1000; }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static long no(Record r) { return Long.parseLong(r.peccancy_no); }

    static int val(Integer i) { return i == null ? 0 : i; }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? null : String.valueOf(o);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
