-- Texts of the content for locale "ko" (DatabaseOpenHelper opens it as ko-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, '산 자세', '발을 모으고 똑바로 서서 천천히 숨을 쉬세요.'),
    (2, '전굴 자세', '엉덩이에서부터 앞으로 숙이고 머리를 늘어뜨리세요.'),
    (3, '다운독 자세', '엉덩이를 위와 뒤로 올려 거꾸로 된 V자를 만드세요.'),
    (4, '코브라 자세', '엎드려 손으로 가슴을 들어 올리세요.'),
    (5, '아기 자세', '무릎을 꿇고 발뒤꿈치에 앉아 이마를 바닥에 대세요.'),
    (6, '나무 자세', '한 다리로 서고 다른 발을 허벅지 안쪽에 대세요.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, '환영합니다! 시작해 볼까요.'),
    (2, '다시 오신 것을 환영합니다. 계속해 볼까요.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', '잘하셨어요!', NULL),
    (2, 'Share', '수고하셨어요! 친구와 진행 상황을 공유하세요.', '공유'),
    (3, 'Review', '연습이 마음에 드세요? 의견을 들려주세요.', '리뷰');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', '초급', '여기서 시작', '기본 자세를 배우는 부드러운 세션.'),
    (2, 'Flexibility', '유연성', '더 늘려요', '엉덩이, 등, 다리를 여는 세션.'),
    (6, 'Ultimate', '얼티밋', '전체 세트', '모든 자세를 더 긴 세션으로.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', '아침 요가', '몸을 깨우세요'),
    (5, 'Evening', '저녁 요가', '잠들기 전에 긴장을 푸세요');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, '요가를 얼마나 해 보셨나요?'),
    (2, '주된 목표는 무엇인가요?'),
    (3, '언제 연습하고 싶으세요?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, '요가가 처음이에요', '부드러운 시작', '짧고 쉬운 세션으로 시작하세요.', 'new'),
    (2, 1, '가끔 연습해요', '한 단계 위로', '알고 있는 것을 더 발전시키세요.', 'some'),
    (3, 2, '유연성', '더 늘려요', '뭉친 근육을 푸는 세션.', 'flexibility'),
    (4, 2, '휴식', '긴장 풀기', '스트레스를 푸는 차분한 세션.', 'relaxation'),
    (5, 3, '아침에', '8:00', '매일 아침 알림.', 'morning'),
    (6, 3, '저녁에', '20:00', '매일 저녁 알림.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', '일주일 달성. 계속하세요!'),
    (2, '28DAY', '요가 4주째. 세션 한 번 어때요?'),
    (3, 'NEXTDAY', '오늘의 5분 준비되셨나요?'),
    (4, 'LONG', '보고 싶어요. 5분 요가가 기다리고 있어요.'),
    (5, 'MORNING', '아침 요가로 하루를 시작하세요.'),
    (6, 'EVENING', '저녁 요가로 하루를 마무리하세요.'),
    (7, 'STREAK', '오늘도 연속 기록을 이어 가세요!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', '너무 비싸요'),
    (2, 'Too_difficult', '너무 어려워요'),
    (3, 'Too_short', '세션이 너무 짧아요'),
    (4, 'Too_easy', '너무 쉬워요'),
    (5, 'Bugs', '앱에 오류가 있어요'),
    (6, 'Other', '다른 이유');
