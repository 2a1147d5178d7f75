-- Texts of the content for locale "zh" (DatabaseOpenHelper opens it as zh-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, '山式', '双脚并拢站直，慢慢呼吸。'),
    (2, '站立前屈', '从髋部向前弯曲，让头部自然下垂。'),
    (3, '下犬式', '将臀部向上向后推，形成倒V字。'),
    (4, '眼镜蛇式', '俯卧，用双手撑起胸部。'),
    (5, '婴儿式', '跪下，坐在脚跟上，前额贴地。'),
    (6, '树式', '单腿站立，另一只脚贴在大腿内侧。');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, '欢迎！我们开始吧。'),
    (2, '欢迎回来。我们继续吧。');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', '做得好！', NULL),
    (2, 'Share', '太棒了！和朋友分享你的进展吧。', '分享'),
    (3, 'Review', '喜欢你的练习吗？告诉我们你的想法。', '评价');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', '初学者', '从这里开始', '学习基本体式的温和课程。'),
    (2, 'Flexibility', '柔韧性', '拉伸更多', '打开髋部、背部和腿部的课程。'),
    (6, 'Ultimate', '终极', '完整套装', '所有体式的加长课程。');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', '晨间瑜伽', '唤醒你的身体'),
    (5, 'Evening', '晚间瑜伽', '睡前放松');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, '你练过多少瑜伽？'),
    (2, '你的主要目标是什么？'),
    (3, '你想什么时候练习？');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, '我是瑜伽新手', '温和开始', '从简短的课程开始。', 'new'),
    (2, 1, '我偶尔练习', '更进一步', '在已有基础上提高。', 'some'),
    (3, 2, '柔韧性', '拉伸更多', '放松紧张肌肉的课程。', 'flexibility'),
    (4, 2, '放松', '舒缓', '缓解压力的平静课程。', 'relaxation'),
    (5, 3, '早上', '8:00', '每天早上提醒。', 'morning'),
    (6, 3, '晚上', '20:00', '每天晚上提醒。', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', '已经一周了，继续加油！'),
    (2, '28DAY', '瑜伽四周了，来一节课吗？'),
    (3, 'NEXTDAY', '准备好今天的五分钟了吗？'),
    (4, 'LONG', '我们想你了。五分钟瑜伽在等你。'),
    (5, 'MORNING', '用晨间瑜伽开始新的一天。'),
    (6, 'EVENING', '用晚间瑜伽放松下来。'),
    (7, 'STREAK', '今天继续保持连续记录！');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', '太贵了'),
    (2, 'Too_difficult', '太难了'),
    (3, 'Too_short', '课程太短了'),
    (4, 'Too_easy', '太简单了'),
    (5, 'Bugs', '应用有错误'),
    (6, 'Other', '其他原因');
