-- Texts of the content for locale "en" (DatabaseOpenHelper opens it as en-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Mountain Pose', 'Stand tall with your feet together and breathe slowly.'),
    (2, 'Forward Fold', 'Fold forward from the hips and let your head hang.'),
    (3, 'Downward Dog', 'Lift your hips up and back into an upside-down V.'),
    (4, 'Cobra', 'Lie on your front and lift your chest with your hands.'),
    (5, 'Child''s Pose', 'Kneel, sit back on your heels and rest your forehead on the floor.'),
    (6, 'Tree Pose', 'Balance on one leg with the other foot on your inner thigh.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'Welcome! Let''s begin.'),
    (2, 'Welcome back. Let''s continue.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'Well done!', NULL),
    (2, 'Share', 'Great work! Share your progress with a friend.', 'Share'),
    (3, 'Review', 'Enjoying your practice? Tell us what you think.', 'Review');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Beginner', 'Start here', 'Gentle sessions to learn the basic poses.'),
    (2, 'Flexibility', 'Flexibility', 'Stretch further', 'Sessions that open the hips, back and legs.'),
    (6, 'Ultimate', 'Ultimate', 'The full set', 'All the poses in longer sessions.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Morning Yoga', 'Wake up your body'),
    (5, 'Evening', 'Evening Yoga', 'Relax before sleep');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'How much yoga have you done?'),
    (2, 'What is your main goal?'),
    (3, 'When would you like to practise?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'I''m new to yoga', 'Gentle start', 'Begin with short, simple sessions.', 'new'),
    (2, 1, 'I practise sometimes', 'Step up', 'Build on what you know.', 'some'),
    (3, 2, 'Flexibility', 'Stretch further', 'Sessions that loosen tight muscles.', 'flexibility'),
    (4, 2, 'Relaxation', 'Unwind', 'Calm sessions to release stress.', 'relaxation'),
    (5, 3, 'In the morning', '8:00', 'A reminder each morning.', 'morning'),
    (6, 3, 'In the evening', '20:00', 'A reminder each evening.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'One week in. Keep going!'),
    (2, '28DAY', 'Four weeks of yoga. Time for a session?'),
    (3, 'NEXTDAY', 'Ready for today''s five minutes?'),
    (4, 'LONG', 'We miss you. Five minutes of yoga is waiting.'),
    (5, 'MORNING', 'Start your day with morning yoga.'),
    (6, 'EVENING', 'Wind down with evening yoga.'),
    (7, 'STREAK', 'Keep your streak alive today!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'It is too expensive'),
    (2, 'Too_difficult', 'It is too difficult'),
    (3, 'Too_short', 'The sessions are too short'),
    (4, 'Too_easy', 'It is too easy'),
    (5, 'Bugs', 'The app has bugs'),
    (6, 'Other', 'Another reason');
